/*
 * Upgrades 47 to 48 by adding two nullable text columns, isReplantingTree and
 * isUsedForCircleWeeding, to TMEntity in place.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class SoldenexDatabase_AutoMigration_47_48_Impl extends Migration {
  public SoldenexDatabase_AutoMigration_47_48_Impl() {
    super(47, 48);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // SQLite's ALTER TABLE adds one column per statement, hence two calls; existing rows get NULL
    // in both.
    db.execSQL("ALTER TABLE `TMEntity` ADD COLUMN `isReplantingTree` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `TMEntity` ADD COLUMN `isUsedForCircleWeeding` TEXT DEFAULT NULL");
  }
}
