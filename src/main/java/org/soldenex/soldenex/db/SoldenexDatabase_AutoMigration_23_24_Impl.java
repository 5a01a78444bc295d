/*
 * Moves schema version 23 to 24 by rebuilding Activity so that jsonId is declared INTEGER NOT NULL
 * DEFAULT 0 and the columns follow the new order. A replacement table is created, every row is
 * copied column by column, the old table is dropped and the replacement is renamed. No
 * post-migration hook runs in this step.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class SoldenexDatabase_AutoMigration_23_24_Impl extends Migration {
  public SoldenexDatabase_AutoMigration_23_24_Impl() {
    super(23, 24);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // jsonId is NOT NULL in this layout, and SQLite applies DEFAULT 0 only when a column is left
    // out of the INSERT. A NULL copied explicitly from the old jsonId would therefore fail the NOT
    // NULL check rather than become 0.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_Activity` (`jsonId` INTEGER NOT NULL DEFAULT 0, `activityUUID` TEXT, `activityRemoteId` INTEGER, `dueDate` TEXT, `inProgress` INTEGER NOT NULL, `isComplete` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT, `status` TEXT, `isAdhoc` INTEGER NOT NULL, `startDate` TEXT, `endDate` TEXT, `syncDate` TEXT, `measurementCount` INTEGER, `activityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `specieCodes` TEXT, `manualDBH` TEXT, `manualHeight` TEXT, `treeHealth` TEXT, `measurementComment` TEXT, `retryTimes` INTEGER, `gpsAccuracyThreshold` REAL, `soilPhotoRequired` INTEGER, `templateRemoteId` INTEGER, `activityType` TEXT, `code` INTEGER, `preQuestionnaireId` INTEGER, `postQuestionnaireId` INTEGER, `measurementType` TEXT, `plotId` INTEGER, `area` INTEGER, `externalId` TEXT, `polygon` TEXT, `ownerID` INTEGER, `plotName` TEXT)");
    // Both lists name the same columns in the same order, so each value keeps its column.
    // activityId is copied explicitly, so existing primary keys survive the rebuild.
    db.execSQL("INSERT INTO `_new_Activity` (`jsonId`,`activityUUID`,`activityRemoteId`,`dueDate`,`inProgress`,`isComplete`,`title`,`description`,`type`,`status`,`isAdhoc`,`startDate`,`endDate`,`syncDate`,`measurementCount`,`activityId`,`specieCodes`,`manualDBH`,`manualHeight`,`treeHealth`,`measurementComment`,`retryTimes`,`gpsAccuracyThreshold`,`soilPhotoRequired`,`templateRemoteId`,`activityType`,`code`,`preQuestionnaireId`,`postQuestionnaireId`,`measurementType`,`plotId`,`area`,`externalId`,`polygon`,`ownerID`,`plotName`) SELECT `jsonId`,`activityUUID`,`activityRemoteId`,`dueDate`,`inProgress`,`isComplete`,`title`,`description`,`type`,`status`,`isAdhoc`,`startDate`,`endDate`,`syncDate`,`measurementCount`,`activityId`,`specieCodes`,`manualDBH`,`manualHeight`,`treeHealth`,`measurementComment`,`retryTimes`,`gpsAccuracyThreshold`,`soilPhotoRequired`,`templateRemoteId`,`activityType`,`code`,`preQuestionnaireId`,`postQuestionnaireId`,`measurementType`,`plotId`,`area`,`externalId`,`polygon`,`ownerID`,`plotName` FROM `Activity`");
    db.execSQL("DROP TABLE `Activity`");
    db.execSQL("ALTER TABLE `_new_Activity` RENAME TO `Activity`");
  }
}
