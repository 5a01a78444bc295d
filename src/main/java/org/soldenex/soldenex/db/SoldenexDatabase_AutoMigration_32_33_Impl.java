/*
 * Moves schema version 32 to 33 by creating GoNoGoZoneEntity, keyed by id with a required
 * projectID and zone text. IF NOT EXISTS leaves any existing table of that name alone.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class SoldenexDatabase_AutoMigration_32_33_Impl extends Migration {
  public SoldenexDatabase_AutoMigration_32_33_Impl() {
    super(32, 33);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `GoNoGoZoneEntity` (`id` INTEGER NOT NULL, `projectID` INTEGER NOT NULL, `zone` TEXT NOT NULL, PRIMARY KEY(`id`))");
  }
}
