/*
 * Moves schema version 17 to 18 by creating the ActivityJsonEntity table, keyed by jsonId with
 * required activityJson text. IF NOT EXISTS leaves any existing table of that name untouched.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class SoldenexDatabase_AutoMigration_17_18_Impl extends Migration {
  public SoldenexDatabase_AutoMigration_17_18_Impl() {
    super(17, 18);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityJsonEntity` (`jsonId` INTEGER NOT NULL, `activityJson` TEXT NOT NULL, PRIMARY KEY(`jsonId`))");
  }
}
