/*
 * Moves schema version 20 to 21 by rebuilding ActivityJSON so that its jsonId key column is
 * renamed to id. Every row is copied across before the old table is dropped and the replacement
 * takes its name.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class SoldenexDatabase_AutoMigration_20_21_Impl extends Migration {
  private final AutoMigrationSpec callback = new SoldenexDatabase.RenameActivityJsonIdColumn();

  public SoldenexDatabase_AutoMigration_20_21_Impl() {
    super(20, 21);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_ActivityJSON` (`id` INTEGER NOT NULL, `activityJson` TEXT NOT NULL, PRIMARY KEY(`id`))");
    // jsonId values are copied into id unchanged, so each row keeps its key value.
    db.execSQL("INSERT INTO `_new_ActivityJSON` (`id`,`activityJson`) SELECT `jsonId`,`activityJson` FROM `ActivityJSON`");
    db.execSQL("DROP TABLE `ActivityJSON`");
    db.execSQL("ALTER TABLE `_new_ActivityJSON` RENAME TO `ActivityJSON`");
    callback.onPostMigrate(db);
  }
}
