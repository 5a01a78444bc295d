/*
 * Upgrades 49 to 50 by adding a nullable plotName text column to LandSurvey in place, leaving its
 * foreign key and index as they were.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class SoldenexDatabase_AutoMigration_49_50_Impl extends Migration {
  public SoldenexDatabase_AutoMigration_49_50_Impl() {
    super(49, 50);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Existing surveys read NULL for plotName.
    db.execSQL("ALTER TABLE `LandSurvey` ADD COLUMN `plotName` TEXT DEFAULT NULL");
  }
}
