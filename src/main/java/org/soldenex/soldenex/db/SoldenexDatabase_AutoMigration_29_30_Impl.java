/*
 * Moves schema version 29 to 30 in two independent steps. ActivityJSON gains a nullable
 * projectName text column, and a ProjectEntity table keyed by id is created with required name,
 * projectStatus and organization text.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class SoldenexDatabase_AutoMigration_29_30_Impl extends Migration {
  public SoldenexDatabase_AutoMigration_29_30_Impl() {
    super(29, 30);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `ActivityJSON` ADD COLUMN `projectName` TEXT DEFAULT NULL");
    db.execSQL("CREATE TABLE IF NOT EXISTS `ProjectEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `projectStatus` TEXT NOT NULL, `organization` TEXT NOT NULL, PRIMARY KEY(`id`))");
  }
}
