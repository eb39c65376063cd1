/*
 * Builds a database file by hand in the version-one layout with one device row, then opens it
 * through Room so the registered migrations carry it to the current schema. Reading the row back
 * checks two things: the original columns keep their values, and each column the first table
 * lacked comes back with its default.
 */
package ca.evratec.wlednativeandroid.repository

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import ca.evratec.wlednativeandroid.model.Branch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class DevicesDatabaseMigrationTest {
    @Test
    fun aVersionOneDatabaseMigratesToSevenAndReadsBack() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The file name must match the one given to Room below, or Room would open a fresh empty
        // database instead of migrating this one.
        val file = context.getDatabasePath("migrated")
        // The databases directory may not exist yet in a fresh test environment, and SQLite cannot
        // create a file in a missing directory.
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE `Device` (`address` TEXT NOT NULL, `name` TEXT NOT NULL, `isCustomName` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `brightness` INTEGER NOT NULL, `color` INTEGER NOT NULL, `isPoweredOn` INTEGER NOT NULL, `isOnline` INTEGER NOT NULL, `isRefreshing` INTEGER NOT NULL, `networkRssi` INTEGER NOT NULL, PRIMARY KEY(`address`))")
            // Values follow the column order of the CREATE TABLE statement, so 1 is isCustomName,
            // 200 is brightness and -70 is networkRssi.
            it.execSQL("INSERT INTO Device VALUES ('10.0.0.7', 'Porch', 1, 0, 200, -65536, 1, 0, 0, -70)")
            // This sets SQLite's user version, which Room reads to choose the migration to start
            // from.
            it.version = 1
        }

        val database = Room.databaseBuilder(context, DevicesDatabase::class.java, "migrated").build()
        // The !! makes the test fail at once if a migration lost the row.
        val device = database.deviceDao().findDeviceByAddress("10.0.0.7")!!
        // The device is already a plain object in memory, so the database can close before the
        // assertions.
        database.close()

        assertEquals("Porch", device.name)
        assertEquals(true, device.isCustomName)
        assertEquals(200, device.brightness)
        assertEquals(-65536, device.color)
        assertEquals(-70, device.networkRssi)
        assertEquals("", device.macAddress)
        // 2→3 gave the branch its 'stable' default, which still reads as the stable channel.
        assertEquals(Branch.STABLE, device.branch)
        assertEquals("__unknown__", device.type)
        assertEquals(false, device.hasBattery)
    }
}
