/*
 * Rebuilds LandSurvey without the corners column that the 36 to 37 layout carried, discarding
 * those values. All other columns, surveyId values and the cascading foreign key to Activity are
 * kept. The unique measurementUUID index is then restored, references are checked, and the spec
 * hook runs.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class SoldenexDatabase_AutoMigration_38_39_Impl extends Migration {
  // Spec whose onPostMigrate hook runs last, after the reference check has passed.
  private final AutoMigrationSpec callback = new SoldenexDatabase.DeleteLandSurveyCorners();

  public SoldenexDatabase_AutoMigration_38_39_Impl() {
    super(38, 39);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_LandSurvey` (`activityId` INTEGER NOT NULL, `measurementUUID` TEXT NOT NULL, `activityUUID` TEXT, `sequenceNumber` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, `surveyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`activityId`) REFERENCES `Activity`(`activityId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // corners is absent from both lists, so none of its values reach the new table.
    db.execSQL("INSERT INTO `_new_LandSurvey` (`activityId`,`measurementUUID`,`activityUUID`,`sequenceNumber`,`isCompleted`,`surveyId`) SELECT `activityId`,`measurementUUID`,`activityUUID`,`sequenceNumber`,`isCompleted`,`surveyId` FROM `LandSurvey`");
    db.execSQL("DROP TABLE `LandSurvey`");
    db.execSQL("ALTER TABLE `_new_LandSurvey` RENAME TO `LandSurvey`");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_LandSurvey_measurementUUID` ON `LandSurvey` (`measurementUUID`)");
    // Throws if any copied activityId no longer matches an Activity row.
    DBUtil.foreignKeyCheck(db, "LandSurvey");
    callback.onPostMigrate(db);
  }
}
