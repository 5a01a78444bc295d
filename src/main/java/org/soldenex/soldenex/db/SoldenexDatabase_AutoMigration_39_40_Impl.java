/*
 * Upgrades 39 to 40 by adding a nullable manualSpecies text column to TMEntity in place, without
 * rebuilding the table.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class SoldenexDatabase_AutoMigration_39_40_Impl extends Migration {
  public SoldenexDatabase_AutoMigration_39_40_Impl() {
    super(39, 40);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Rows already stored read NULL in the new column.
    db.execSQL("ALTER TABLE `TMEntity` ADD COLUMN `manualSpecies` TEXT DEFAULT NULL");
  }
}
