/*
 * Rebuilds LandSurvey so its measurementId column becomes measurementUUID. Every row, its surveyId
 * and the cascading foreign key to Activity are kept, and the spec's onPostMigrate hook runs last.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class SoldenexDatabase_AutoMigration_36_37_Impl extends Migration {
  // Spec object whose onPostMigrate hook receives the database once the new table is in place and
  // checked.
  private final AutoMigrationSpec callback = new SoldenexDatabase.LandSurveyRenameColumnMeasurementId();

  public SoldenexDatabase_AutoMigration_36_37_Impl() {
    super(36, 37);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_LandSurvey` (`activityId` INTEGER NOT NULL, `measurementUUID` TEXT NOT NULL, `activityUUID` TEXT, `sequenceNumber` INTEGER NOT NULL, `corners` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, `surveyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`activityId`) REFERENCES `Activity`(`activityId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Values pair by position in the two column lists, so old measurementId fills measurementUUID.
    // A NULL there breaks the NOT NULL rule and makes the insert fail.
    db.execSQL("INSERT INTO `_new_LandSurvey` (`activityId`,`measurementUUID`,`activityUUID`,`sequenceNumber`,`corners`,`isCompleted`,`surveyId`) SELECT `activityId`,`measurementId`,`activityUUID`,`sequenceNumber`,`corners`,`isCompleted`,`surveyId` FROM `LandSurvey`");
    // Dropping the old table also drops its indexes, which is why the unique index is created
    // again below.
    db.execSQL("DROP TABLE `LandSurvey`");
    db.execSQL("ALTER TABLE `_new_LandSurvey` RENAME TO `LandSurvey`");
    // This fails if two copied rows share a measurementUUID.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_LandSurvey_measurementUUID` ON `LandSurvey` (`measurementUUID`)");
    // Throws if any row's activityId has no matching Activity row, which stops the migration.
    DBUtil.foreignKeyCheck(db, "LandSurvey");
    callback.onPostMigrate(db);
  }
}
