/*
 * Declares the Room queries on the Device table that DeviceRepository wraps. The suspend methods
 * run once per call, and the Flow methods emit again after each change to the table.
 */
package ca.evratec.wlednativeandroid.repository

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import ca.evratec.wlednativeandroid.model.Device
import kotlinx.coroutines.flow.Flow

@Dao
interface DeviceDao {
    /**
     * REPLACE makes this an upsert: inserting a device whose address already has a row replaces
     * that whole row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(device: Device)

    @Delete
    suspend fun delete(device: Device)

    @Update
    suspend fun update(device: Device)

    @Query("DELETE FROM device")
    suspend fun deleteAll()

    /**
     * Matches rows by MAC and case-insensitive name, not by address. Rows with the same MAC and
     * the names Desk and desk both take the new brightness.
     */
    @Query("UPDATE device SET brightness = :brightness WHERE macAddress = :macAddress AND LOWER(name) = LOWER(:name)")
    suspend fun updateBrightness(macAddress: String, name: String, brightness: Int)

    @Query("UPDATE device SET isPoweredOn = :isPoweredOn WHERE macAddress = :macAddress AND LOWER(name) = LOWER(:name)")
    suspend fun updateIsPoweredOn(macAddress: String, name: String, isPoweredOn: Boolean)

    @Query("SELECT * FROM device WHERE address = :address")
    suspend fun findDeviceByAddress(address: String): Device?

    @Query("SELECT * FROM device WHERE address = :address")
    fun findLiveDeviceByAddress(address: String): Flow<Device?>

    @Query("SELECT * FROM device WHERE macAddress != '' AND macAddress = :address")
    suspend fun findDeviceByMacAddress(address: String): Device?

    @Query("SELECT COUNT() FROM device WHERE address = :address")
    fun count(address: String): Int

    @Query("SELECT * FROM Device")
    fun getAllDevices(): List<Device>

    /**
     * Names compare case-insensitively, and the address breaks ties between equal names.
     */
    @Query("SELECT * FROM Device ORDER BY LOWER(name) ASC, LOWER(address) ASC")
    fun getAlphabetizedDevices(): Flow<List<Device>>

    /**
     * isOnline is stored as 1 or 0, so DESC lists online devices first. Each group is sorted as in
     * the query above.
     */
    @Query("SELECT * FROM Device ORDER BY isOnline DESC, LOWER(name) ASC, LOWER(address) ASC")
    fun getAlphabetizedDevicesOfflineLast(): Flow<List<Device>>

    @Query("SELECT COUNT() FROM device WHERE isHidden = 1")
    suspend fun countHiddenDevices(): Int

    @RawQuery
    suspend fun insert(query: SupportSQLiteQuery): Device?
}
