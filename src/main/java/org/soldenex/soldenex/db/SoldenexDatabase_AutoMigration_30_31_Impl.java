/*
 * Marks the step from schema version 30 to 31. migrate runs no SQL, so the stored schema is left
 * unchanged.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class SoldenexDatabase_AutoMigration_30_31_Impl extends Migration {
  public SoldenexDatabase_AutoMigration_30_31_Impl() {
    super(30, 31);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
  }
}
