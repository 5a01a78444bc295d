/*
 * Moves schema version 12 to 13 by adding four nullable TEXT columns to the Activity table without
 * copying or rebuilding it.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class SoldenexDatabase_AutoMigration_12_13_Impl extends Migration {
  public SoldenexDatabase_AutoMigration_12_13_Impl() {
    super(12, 13);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // ADD COLUMN keeps the existing rows, and each of them reads NULL in the new columns until
    // written.
    db.execSQL("ALTER TABLE `Activity` ADD COLUMN `manualDBH` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Activity` ADD COLUMN `manualHeight` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Activity` ADD COLUMN `treeHealth` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Activity` ADD COLUMN `measurementComment` TEXT DEFAULT NULL");
  }
}
