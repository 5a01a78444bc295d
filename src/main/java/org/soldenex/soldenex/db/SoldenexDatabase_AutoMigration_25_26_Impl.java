/*
 * Moves schema version 25 to 26 by adding an INTEGER questionnaireId column to UserInput with a
 * default of 0, so existing rows read 0 rather than NULL.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class SoldenexDatabase_AutoMigration_25_26_Impl extends Migration {
  public SoldenexDatabase_AutoMigration_25_26_Impl() {
    super(25, 26);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `UserInput` ADD COLUMN `questionnaireId` INTEGER DEFAULT 0");
  }
}
