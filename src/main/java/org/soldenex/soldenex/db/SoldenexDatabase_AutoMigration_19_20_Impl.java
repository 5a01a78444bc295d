/*
 * Moves schema version 19 to 20 by renaming the ActivityJsonEntity table to ActivityJSON in place,
 * keeping its rows. The spec's post-migration hook then runs on the renamed table.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class SoldenexDatabase_AutoMigration_19_20_Impl extends Migration {
  private final AutoMigrationSpec callback = new SoldenexDatabase.RenameActivityJsonTable();

  public SoldenexDatabase_AutoMigration_19_20_Impl() {
    super(19, 20);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `ActivityJsonEntity` RENAME TO `ActivityJSON`");
    callback.onPostMigrate(db);
  }
}
