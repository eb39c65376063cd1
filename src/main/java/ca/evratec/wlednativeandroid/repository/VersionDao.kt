/*
 * Room access to stored releases, where reads come back joined with their assets through
 * VersionWithAssets.
 */
package ca.evratec.wlednativeandroid.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ca.evratec.wlednativeandroid.model.Version

@Dao
interface VersionDao {
    /**
     * A row that clashes with an existing key replaces it instead of failing, so inserting a
     * release again overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMany(versions: List<Version>)

    /**
     * Removes only Version rows; Asset rows are left as they are.
     */
    @Query("DELETE FROM Version")
    suspend fun deleteAll()

    /** Every stored release with its assets, newest first. */
    @Transaction
    @Query("SELECT * FROM Version ORDER BY publishedDate DESC")
    suspend fun getVersionsWithAssets(): List<VersionWithAssets>

    /**
     * Returns null when no release has that tag.
     */
    @Transaction
    @Query("SELECT * FROM Version WHERE tagName = :tagName")
    suspend fun getVersionByTag(tagName: String): VersionWithAssets?
}
