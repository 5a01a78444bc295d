/*
 * Moves schema version 33 to 34 by adding a nullable INTEGER inconsistenciesResolved column to
 * Activity. Existing rows read NULL until written.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class SoldenexDatabase_AutoMigration_33_34_Impl extends Migration {
  public SoldenexDatabase_AutoMigration_33_34_Impl() {
    super(33, 34);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Activity` ADD COLUMN `inconsistenciesResolved` INTEGER DEFAULT NULL");
  }
}
