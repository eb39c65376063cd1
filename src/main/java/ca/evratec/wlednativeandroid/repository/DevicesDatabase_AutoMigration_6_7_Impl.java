/*
 * Moves the devices database schema from version 6 to 7 by adding four NOT NULL columns to Device.
 * Each column needs its own statement because SQLite's ALTER TABLE adds only one column at a time.
 */
package ca.evratec.wlednativeandroid.repository;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class DevicesDatabase_AutoMigration_6_7_Impl extends Migration {
  public DevicesDatabase_AutoMigration_6_7_Impl() {
    super(6, 7);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Device` ADD COLUMN `type` TEXT NOT NULL DEFAULT '__unknown__'");
    db.execSQL("ALTER TABLE `Device` ADD COLUMN `isSyncing` INTEGER NOT NULL DEFAULT false");
    // The REAL type lets fractional values such as 42.5 be stored, and existing rows start at 0.0.
    db.execSQL("ALTER TABLE `Device` ADD COLUMN `batteryPercentage` REAL NOT NULL DEFAULT 0.0");
    db.execSQL("ALTER TABLE `Device` ADD COLUMN `hasBattery` INTEGER NOT NULL DEFAULT 0");
  }
}
