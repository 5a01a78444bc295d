/*
 * Upgrades 50 to 51 by creating an OfflineMap table keyed by an autoincrement mapId, with a unique
 * index on its text id.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class SoldenexDatabase_AutoMigration_50_51_Impl extends Migration {
  public SoldenexDatabase_AutoMigration_50_51_Impl() {
    super(50, 51);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineMap` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `expiration` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `mapId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    // With this index, a second row whose id is already present violates the unique constraint,
    // even though mapId differs.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_OfflineMap_id` ON `OfflineMap` (`id`)");
  }
}
