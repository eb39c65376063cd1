/*
 * Moves the devices database schema from version 2 to 3 by creating the Version and Asset tables,
 * then rebuilding Device with many new columns. SQLite's ALTER TABLE cannot change an existing
 * column's default, and macAddress moves from '' to '__unknown__'. So Device is copied into a new
 * table, dropped and replaced under its old name.
 */
package ca.evratec.wlednativeandroid.repository;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class DevicesDatabase_AutoMigration_2_3_Impl extends Migration {
  public DevicesDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `Version` (`tagName` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `isPrerelease` INTEGER NOT NULL, `publishedDate` TEXT NOT NULL, `htmlUrl` TEXT NOT NULL, PRIMARY KEY(`tagName`))");
    // Each asset belongs to one version through tagName, the composite key allows one asset per
    // name per version, and deleting a Version row also deletes its Asset rows.
    db.execSQL("CREATE TABLE IF NOT EXISTS `Asset` (`versionTagName` TEXT NOT NULL, `name` TEXT NOT NULL, `size` INTEGER NOT NULL, `downloadUrl` TEXT NOT NULL, PRIMARY KEY(`versionTagName`, `name`), FOREIGN KEY(`versionTagName`) REFERENCES `Version`(`tagName`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Indexing the foreign key column keeps lookups of a version's assets, and the cascade checks,
    // from scanning the whole table.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_Asset_versionTagName` ON `Asset` (`versionTagName`)");
    // The new table uses a temporary name because Device still holds the rows that must be copied.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_Device` (`address` TEXT NOT NULL, `name` TEXT NOT NULL, `isCustomName` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `macAddress` TEXT NOT NULL DEFAULT '__unknown__', `brightness` INTEGER NOT NULL, `color` INTEGER NOT NULL, `isPoweredOn` INTEGER NOT NULL, `isOnline` INTEGER NOT NULL, `isRefreshing` INTEGER NOT NULL, `networkBssid` TEXT NOT NULL DEFAULT '__unknown__', `networkRssi` INTEGER NOT NULL DEFAULT __unknown__, `networkSignal` INTEGER NOT NULL DEFAULT 0, `networkChannel` INTEGER NOT NULL DEFAULT 0, `isEthernet` INTEGER NOT NULL DEFAULT 0, `platformName` TEXT NOT NULL DEFAULT '__unknown__', `version` TEXT NOT NULL DEFAULT '__unknown__', `newUpdateVersionTagAvailable` TEXT NOT NULL DEFAULT '', `skipUpdateTag` TEXT NOT NULL DEFAULT '', `branch` TEXT NOT NULL DEFAULT 'stable', `brand` TEXT NOT NULL DEFAULT '__unknown__', `productName` TEXT NOT NULL DEFAULT '__unknown__', PRIMARY KEY(`address`))");
    // Only columns that existed before are copied, so the new ones take their defaults; for
    // example, branch becomes 'stable' and networkChannel becomes 0 for every existing device.
    db.execSQL("INSERT INTO `_new_Device` (`address`,`name`,`isCustomName`,`isHidden`,`macAddress`,`brightness`,`color`,`isPoweredOn`,`isOnline`,`isRefreshing`,`networkRssi`) SELECT `address`,`name`,`isCustomName`,`isHidden`,`macAddress`,`brightness`,`color`,`isPoweredOn`,`isOnline`,`isRefreshing`,`networkRssi` FROM `Device`");
    // Dropping the old table first frees the name Device for the rename below.
    db.execSQL("DROP TABLE `Device`");
    db.execSQL("ALTER TABLE `_new_Device` RENAME TO `Device`");
  }
}
