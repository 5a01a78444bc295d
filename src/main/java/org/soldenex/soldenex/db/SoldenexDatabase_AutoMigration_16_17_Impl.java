/*
 * Moves schema version 16 to 17 by adding a nullable REAL gpsAccuracyThreshold column to Activity,
 * leaving existing rows with NULL in it.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class SoldenexDatabase_AutoMigration_16_17_Impl extends Migration {
  public SoldenexDatabase_AutoMigration_16_17_Impl() {
    super(16, 17);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Activity` ADD COLUMN `gpsAccuracyThreshold` REAL DEFAULT NULL");
  }
}
