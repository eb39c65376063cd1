/*
 * Moves the devices database schema from version 3 to 4 by adding an integer assetId column to
 * Asset, with every existing row set to 0.
 */
package ca.evratec.wlednativeandroid.repository;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class DevicesDatabase_AutoMigration_3_4_Impl extends Migration {
  public DevicesDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Asset` ADD COLUMN `assetId` INTEGER NOT NULL DEFAULT 0");
  }
}
