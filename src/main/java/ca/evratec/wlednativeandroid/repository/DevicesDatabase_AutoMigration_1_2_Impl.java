/*
 * Moves the devices database schema from version 1 to 2 by adding a macAddress text column to
 * Device, where existing rows receive an empty string.
 */
package ca.evratec.wlednativeandroid.repository;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class DevicesDatabase_AutoMigration_1_2_Impl extends Migration {
  public DevicesDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Device` ADD COLUMN `macAddress` TEXT NOT NULL DEFAULT ''");
  }
}
