/*
 * Moves schema version 18 to 19 by rebuilding UploadQueue. The activityData column becomes
 * uploadJson and a retryCount column is added, after which the spec's post-migration hook runs.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class SoldenexDatabase_AutoMigration_18_19_Impl extends Migration {
  private final AutoMigrationSpec callback = new SoldenexDatabase.UploadQueueRenameColumnActivityData();

  public SoldenexDatabase_AutoMigration_18_19_Impl() {
    super(18, 19);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_UploadQueue` (`activityId` INTEGER NOT NULL, `uploadJson` TEXT NOT NULL, `dataBytes` INTEGER NOT NULL, `type` TEXT NOT NULL, `forUpload` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    // retryCount is absent from the column list, so every copied row takes its DEFAULT 0. Without
    // that default, the NOT NULL constraint would reject the insert.
    db.execSQL("INSERT INTO `_new_UploadQueue` (`activityId`,`uploadJson`,`dataBytes`,`type`,`forUpload`,`id`) SELECT `activityId`,`activityData`,`dataBytes`,`type`,`forUpload`,`id` FROM `UploadQueue`");
    db.execSQL("DROP TABLE `UploadQueue`");
    db.execSQL("ALTER TABLE `_new_UploadQueue` RENAME TO `UploadQueue`");
    callback.onPostMigrate(db);
  }
}
