/*
 * Room data-access interface for Asset rows, whose suspend functions insert one or many rows,
 * update or delete a given row, and empty the table.
 */
package ca.evratec.wlednativeandroid.repository

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import ca.evratec.wlednativeandroid.model.Asset

@Dao
interface AssetDao {
    @Insert
    suspend fun insert(asset: Asset)

    @Insert
    suspend fun insertMany(asset: List<Asset>)

    @Update
    suspend fun update(asset: Asset)

    @Delete
    suspend fun delete(asset: Asset)

    @Query("DELETE FROM Asset")
    suspend fun deleteAll()
}
