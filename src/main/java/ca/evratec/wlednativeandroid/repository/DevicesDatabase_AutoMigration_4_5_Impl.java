/*
 * Moves the devices database schema from version 4 to 5 by rebuilding Device with its columns
 * unchanged except that the branch default becomes 'UNKNOWN' instead of 'stable'. Every column is
 * copied, so existing rows keep their stored branch, and the new default applies only to rows
 * inserted later without one.
 */
package ca.evratec.wlednativeandroid.repository;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class DevicesDatabase_AutoMigration_4_5_Impl extends Migration {
  public DevicesDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // The table is built under a temporary name because Device still holds the rows to copy.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_Device` (`address` TEXT NOT NULL, `name` TEXT NOT NULL, `isCustomName` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `macAddress` TEXT NOT NULL DEFAULT '__unknown__', `brightness` INTEGER NOT NULL, `color` INTEGER NOT NULL, `isPoweredOn` INTEGER NOT NULL, `isOnline` INTEGER NOT NULL, `isRefreshing` INTEGER NOT NULL, `networkBssid` TEXT NOT NULL DEFAULT '__unknown__', `networkRssi` INTEGER NOT NULL DEFAULT __unknown__, `networkSignal` INTEGER NOT NULL DEFAULT 0, `networkChannel` INTEGER NOT NULL DEFAULT 0, `isEthernet` INTEGER NOT NULL DEFAULT 0, `platformName` TEXT NOT NULL DEFAULT '__unknown__', `version` TEXT NOT NULL DEFAULT '__unknown__', `newUpdateVersionTagAvailable` TEXT NOT NULL DEFAULT '', `skipUpdateTag` TEXT NOT NULL DEFAULT '', `branch` TEXT NOT NULL DEFAULT 'UNKNOWN', `brand` TEXT NOT NULL DEFAULT '__unknown__', `productName` TEXT NOT NULL DEFAULT '__unknown__', PRIMARY KEY(`address`))");
    // Both column lists name the same 22 columns in the same order, and values are matched by
    // position. A column missing from one list or placed out of order would drop values or store
    // them in the wrong column.
    db.execSQL("INSERT INTO `_new_Device` (`address`,`name`,`isCustomName`,`isHidden`,`macAddress`,`brightness`,`color`,`isPoweredOn`,`isOnline`,`isRefreshing`,`networkBssid`,`networkRssi`,`networkSignal`,`networkChannel`,`isEthernet`,`platformName`,`version`,`newUpdateVersionTagAvailable`,`skipUpdateTag`,`branch`,`brand`,`productName`) SELECT `address`,`name`,`isCustomName`,`isHidden`,`macAddress`,`brightness`,`color`,`isPoweredOn`,`isOnline`,`isRefreshing`,`networkBssid`,`networkRssi`,`networkSignal`,`networkChannel`,`isEthernet`,`platformName`,`version`,`newUpdateVersionTagAvailable`,`skipUpdateTag`,`branch`,`brand`,`productName` FROM `Device`");
    // The old table must be dropped before the rename, or the name Device would still be taken.
    db.execSQL("DROP TABLE `Device`");
    db.execSQL("ALTER TABLE `_new_Device` RENAME TO `Device`");
  }
}
