/*
 * Moves the devices database schema from version 5 to 6 by adding a release text column to Device.
 * Rows already present read '__unknown__' until they are rewritten.
 */
package ca.evratec.wlednativeandroid.repository;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class DevicesDatabase_AutoMigration_5_6_Impl extends Migration {
  public DevicesDatabase_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Device` ADD COLUMN `release` TEXT NOT NULL DEFAULT '__unknown__'");
  }
}
