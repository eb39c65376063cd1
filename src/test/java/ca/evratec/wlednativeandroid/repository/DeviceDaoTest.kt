/*
 * Tests the device and asset DAOs against an in-memory Room database that is closed after each
 * test. Main-thread queries are allowed because runBlocking runs the suspend calls on the test
 * thread. The cases cover replace on insert, field updates, case-insensitive name matching, list
 * ordering, lookup by MAC address, and asset writes read back through their version.
 */
package ca.evratec.wlednativeandroid.repository

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import ca.evratec.wlednativeandroid.model.Asset
import ca.evratec.wlednativeandroid.model.Branch
import ca.evratec.wlednativeandroid.model.Device
import ca.evratec.wlednativeandroid.model.Version
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class DeviceDaoTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh empty database.
     */
    private val database = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Context>(), DevicesDatabase::class.java
    ).allowMainThreadQueries().build()
    private val dao = database.deviceDao()

    @After
    fun close() = database.close()

    @Test
    fun insertReplacesTheDeviceAtTheSameAddressAndUpdateAndDeleteChangeIt() = runBlocking {
        dao.insert(Device("10.0.0.1", name = "Desk", branch = Branch.BETA))
        // A second insert at the same address replaces the first row, so only "Shelf" is listed.
        dao.insert(Device("10.0.0.1", name = "Shelf"))
        assertEquals(listOf("Shelf"), dao.getAllDevices().map { it.name })

        // A single update changes the hidden flag, the battery and the branch together.
        dao.update(dao.findDeviceByAddress("10.0.0.1")!!.copy(isHidden = true, batteryPercentage = 87.5, branch = Branch.BETA))
        val updated = dao.findDeviceByAddress("10.0.0.1")!!
        assertEquals(true, updated.isHidden)
        assertEquals(87.5, updated.batteryPercentage, 0.0)
        assertEquals(Branch.BETA, updated.branch)
        // Only the one updated device is hidden, so the count is 1.
        assertEquals(1, dao.countHiddenDevices())

        dao.delete(updated)
        assertNull(dao.findDeviceByAddress("10.0.0.1"))
        // After the delete, both the lookup and the count by address find nothing.
        assertEquals(0, dao.count("10.0.0.1"))
    }

    @Test
    fun brightnessAndPowerUpdatesMatchTheMacAndTheNameInAnyCase() = runBlocking {
        dao.insert(Device("10.0.0.1", name = "Desk", macAddress = "aabbcc"))
        dao.insert(Device("10.0.0.2", name = "Desk", macAddress = "ddeeff"))
        // The name "dESK" matches "Desk" because case is ignored, and the MAC address limits the
        // change to 10.0.0.1.
        dao.updateBrightness("aabbcc", "dESK", 42)
        dao.updateIsPoweredOn("aabbcc", "desk", true)
        // "Shelf" does not match, so the brightness stays at 42.
        dao.updateBrightness("aabbcc", "Shelf", 99)

        assertEquals(42, dao.findDeviceByAddress("10.0.0.1")!!.brightness)
        assertEquals(true, dao.findDeviceByAddress("10.0.0.1")!!.isPoweredOn)
        // The second device shares the name but not the MAC address, so it keeps 0 and false.
        assertEquals(0, dao.findDeviceByAddress("10.0.0.2")!!.brightness)
        assertEquals(false, dao.findDeviceByAddress("10.0.0.2")!!.isPoweredOn)
    }

    @Test
    fun listsByNameThenAddressOrOnlineDevicesFirst() = runBlocking {
        dao.insert(Device("10.0.0.3", name = "beta", isOnline = true))
        dao.insert(Device("10.0.0.2", name = "Alpha", isOnline = false))
        dao.insert(Device("10.0.0.1", name = "alpha", isOnline = true))

        assertEquals(
            listOf("10.0.0.1", "10.0.0.2", "10.0.0.3"),
            dao.getAlphabetizedDevices().first().map { it.address }
        )
        assertEquals(
            listOf("10.0.0.1", "10.0.0.3", "10.0.0.2"),
            dao.getAlphabetizedDevicesOfflineLast().first().map { it.address }
        )
    }

    @Test
    fun findsByMacAddressButNeverByAnEmptyOne() = runBlocking {
        dao.insert(Device("10.0.0.1", macAddress = ""))
        dao.insert(Device("10.0.0.2", macAddress = "aabbcc"))
        assertEquals("10.0.0.2", dao.findDeviceByMacAddress("aabbcc")?.address)
        // A device stored with "" is still not found by an empty MAC address.
        assertNull(dao.findDeviceByMacAddress(""))
    }

    @Test
    fun assetDaoInsertsUpdatesDeletesAndEmptiesTheAssetTable() = runBlocking {
        val assetDao = database.assetDao()
        // Assets are read back through getVersionByTag, so the version row is inserted first.
        database.versionDao().insertMany(listOf(Version("v1", "v1", "", false, "2026-01-01", "")))
        val first = Asset("v1", "FW_ESP32.bin", 10, "http://127.0.0.1/a", 1)
        assetDao.insert(first)
        assetDao.insertMany(listOf(Asset("v1", "FW_ESP8266.bin", 20, "http://127.0.0.1/b", 2)))
        // The copy keeps the other fields and only changes the size from 10 to 11.
        assetDao.update(first.copy(size = 11))
        assertEquals(listOf(11L, 20L), assets().map { it.size })

        assetDao.delete(first)
        assertEquals(listOf("FW_ESP8266.bin"), assets().map { it.name })
        assetDao.deleteAll()
        assertEquals(emptyList<Asset>(), assets())
    }

    /**
     * Sorting by name makes the order fixed, with FW_ESP32.bin before FW_ESP8266.bin.
     */
    private suspend fun assets() = database.versionDao().getVersionByTag("v1")!!.assets.sortedBy { it.name }
}
