/*
 * Declares the Room database holding devices, releases and their assets at schema version 7.
 */
package ca.evratec.wlednativeandroid.repository

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ca.evratec.wlednativeandroid.model.Asset
import ca.evratec.wlednativeandroid.model.Device
import ca.evratec.wlednativeandroid.model.Version

/**
 * Each step from 1 to 7 has an AutoMigration entry, so raising the version needs one more, such as
 * 7 to 8.
 */
@Database(
    entities = [Device::class, Version::class, Asset::class],
    version = 7,
    autoMigrations = [
        AutoMigration(from = 1, to = 2),
        AutoMigration(from = 2, to = 3),
        AutoMigration(from = 3, to = 4),
        AutoMigration(from = 4, to = 5),
        AutoMigration(from = 5, to = 6),
        AutoMigration(from = 6, to = 7),
    ]
)
/**
 * Converters stores Branch as its name and reads it back in any case.
 */
@TypeConverters(Converters::class)
abstract class DevicesDatabase : RoomDatabase() {
    abstract fun deviceDao(): DeviceDao
    abstract fun versionDao(): VersionDao
    abstract fun assetDao(): AssetDao
}
