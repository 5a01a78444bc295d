/*
 * Moves schema version 26 to 27 by adding a nullable REAL gpsBearing column to Photos. Existing
 * rows read NULL there, and nothing else changes.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class SoldenexDatabase_AutoMigration_26_27_Impl extends Migration {
  public SoldenexDatabase_AutoMigration_26_27_Impl() {
    super(26, 27);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Photos` ADD COLUMN `gpsBearing` REAL DEFAULT NULL");
  }
}
