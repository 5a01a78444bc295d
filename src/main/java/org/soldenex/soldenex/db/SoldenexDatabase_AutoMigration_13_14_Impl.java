/*
 * Moves schema version 13 to 14 by adding a nullable INTEGER retryTimes column to Activity.
 * Existing rows get NULL there, and no rows are copied or rebuilt.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class SoldenexDatabase_AutoMigration_13_14_Impl extends Migration {
  public SoldenexDatabase_AutoMigration_13_14_Impl() {
    super(13, 14);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Activity` ADD COLUMN `retryTimes` INTEGER DEFAULT NULL");
  }
}
