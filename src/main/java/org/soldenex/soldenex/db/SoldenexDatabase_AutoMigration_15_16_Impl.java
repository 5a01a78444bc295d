/*
 * Marks the step from schema version 15 to 16. migrate runs no SQL, so the tables are left exactly
 * as they were.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class SoldenexDatabase_AutoMigration_15_16_Impl extends Migration {
  public SoldenexDatabase_AutoMigration_15_16_Impl() {
    super(15, 16);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
  }
}
