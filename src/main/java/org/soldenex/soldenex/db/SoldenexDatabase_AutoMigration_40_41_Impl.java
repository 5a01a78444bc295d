/*
 * Upgrades 40 to 41 by adding a nullable roiCircleFractions text column to TMEntity in place,
 * without rebuilding the table.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class SoldenexDatabase_AutoMigration_40_41_Impl extends Migration {
  public SoldenexDatabase_AutoMigration_40_41_Impl() {
    super(40, 41);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Rows already stored read NULL in the new column.
    db.execSQL("ALTER TABLE `TMEntity` ADD COLUMN `roiCircleFractions` TEXT DEFAULT NULL");
  }
}
