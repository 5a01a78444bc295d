/*
 * Moves schema version 14 to 15 by rebuilding the Activity table so that its id column becomes
 * plotId. A replacement table is created and every row is copied, with id feeding plotId and all
 * other columns copied by name. The old table is then dropped, the replacement is renamed to
 * Activity, and the spec's post-migration hook runs last.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class SoldenexDatabase_AutoMigration_14_15_Impl extends Migration {
  private final AutoMigrationSpec callback = new SoldenexDatabase.ActivityEntityRenameColumnId();

  public SoldenexDatabase_AutoMigration_14_15_Impl() {
    super(14, 15);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // The new layout declares activityId as the autoincrement primary key. The next statement
    // copies it explicitly, so existing activity ids stay unchanged.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_Activity` (`activityUUID` TEXT, `activityRemoteId` INTEGER, `dueDate` TEXT, `inProgress` INTEGER NOT NULL, `isComplete` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT, `status` TEXT, `isAdhoc` INTEGER NOT NULL, `startDate` TEXT, `endDate` TEXT, `syncDate` TEXT, `measurementCount` INTEGER, `activityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `specieCodes` TEXT, `manualDBH` TEXT, `manualHeight` TEXT, `treeHealth` TEXT, `measurementComment` TEXT, `retryTimes` INTEGER, `templateRemoteId` INTEGER, `activityType` TEXT, `code` INTEGER, `preQuestionnaireId` INTEGER, `postQuestionnaireId` INTEGER, `soilPhotoRequired` INTEGER, `measurementType` TEXT, `plotId` INTEGER, `area` INTEGER, `externalId` TEXT, `polygon` TEXT, `ownerID` INTEGER, `plotName` TEXT)");
    // The two column lists pair up by position, so `id` in the SELECT lands in `plotId`. Adding or
    // reordering a column means editing both lists together.
    db.execSQL("INSERT INTO `_new_Activity` (`activityUUID`,`activityRemoteId`,`dueDate`,`inProgress`,`isComplete`,`title`,`description`,`type`,`status`,`isAdhoc`,`startDate`,`endDate`,`syncDate`,`measurementCount`,`activityId`,`specieCodes`,`manualDBH`,`manualHeight`,`treeHealth`,`measurementComment`,`retryTimes`,`templateRemoteId`,`activityType`,`code`,`preQuestionnaireId`,`postQuestionnaireId`,`soilPhotoRequired`,`measurementType`,`plotId`,`area`,`externalId`,`polygon`,`ownerID`,`plotName`) SELECT `activityUUID`,`activityRemoteId`,`dueDate`,`inProgress`,`isComplete`,`title`,`description`,`type`,`status`,`isAdhoc`,`startDate`,`endDate`,`syncDate`,`measurementCount`,`activityId`,`specieCodes`,`manualDBH`,`manualHeight`,`treeHealth`,`measurementComment`,`retryTimes`,`templateRemoteId`,`activityType`,`code`,`preQuestionnaireId`,`postQuestionnaireId`,`soilPhotoRequired`,`measurementType`,`id`,`area`,`externalId`,`polygon`,`ownerID`,`plotName` FROM `Activity`");
    // The drop must come after the copy and before the rename, because nothing can be renamed to
    // Activity while the old table still holds that name.
    db.execSQL("DROP TABLE `Activity`");
    db.execSQL("ALTER TABLE `_new_Activity` RENAME TO `Activity`");
    callback.onPostMigrate(db);
  }
}
