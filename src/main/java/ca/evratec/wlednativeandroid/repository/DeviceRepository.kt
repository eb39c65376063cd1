/*
 * Gives the rest of the app one place to read and change stored devices, passing every call
 * straight to DeviceDao.
 */
package ca.evratec.wlednativeandroid.repository

import ca.evratec.wlednativeandroid.model.Device
import kotlinx.coroutines.flow.Flow

class DeviceRepository(private val deviceDao: DeviceDao) {
    /**
     * Both Flows are created once per repository. Each collector runs its own query and gets a new
     * list after every change to the table.
     */
    val allDevices: Flow<List<Device>> = deviceDao.getAlphabetizedDevices()
    val allDevicesOfflineLast: Flow<List<Device>> = deviceDao.getAlphabetizedDevicesOfflineLast()

    suspend fun insert(device: Device) = deviceDao.insert(device)

    suspend fun update(device: Device) = deviceDao.update(device)

    suspend fun delete(device: Device) = deviceDao.delete(device)

    suspend fun findDeviceByAddress(address: String): Device? = deviceDao.findDeviceByAddress(address)

    fun findLiveDeviceByAddress(address: String): Flow<Device?> = deviceDao.findLiveDeviceByAddress(address)

    /**
     * Matches by the device's MAC and name, not its address, following DeviceDao's update query.
     */
    suspend fun updateIsPoweredOn(device: Device, isPoweredOn: Boolean) =
        deviceDao.updateIsPoweredOn(device.macAddress, device.name, isPoweredOn)

    suspend fun updateBrightness(device: Device, brightness: Int) =
        deviceDao.updateBrightness(device.macAddress, device.name, brightness)

    suspend fun countHiddenDevices(): Int = deviceDao.countHiddenDevices()
}
