/*
 * Upgrades the schema from version 34 to 35 by adding three tables, AppSessions, UIEventLogs and
 * DataUploadStats, without touching any existing table or row.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class SoldenexDatabase_AutoMigration_34_35_Impl extends Migration {
  public SoldenexDatabase_AutoMigration_34_35_Impl() {
    // The pair 34, 35 tells Room this step applies only to a database at version 34 and leaves it
    // at 35.
    super(34, 35);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // IF NOT EXISTS turns each statement into a no-op when the table is already present, so
    // running the step again does not fail.
    db.execSQL("CREATE TABLE IF NOT EXISTS `AppSessions` (`uuid` TEXT NOT NULL, `connectedToInternet` INTEGER NOT NULL, `userId` TEXT, `username` TEXT, `userPhone` TEXT, `appVersion` TEXT NOT NULL, `basicDeviceInfo` TEXT NOT NULL, `startTimeMillis` INTEGER NOT NULL, `endTimeMillis` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `UIEventLogs` (`sessionId` INTEGER NOT NULL, `timestampMillis` INTEGER NOT NULL, `eventType` TEXT NOT NULL, `uiComponent` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    // sessionId here and in UIEventLogs is a plain integer with no foreign key, so SQLite does not
    // check it against AppSessions.
    db.execSQL("CREATE TABLE IF NOT EXISTS `DataUploadStats` (`sessionId` INTEGER NOT NULL, `objectUUID` TEXT NOT NULL, `objectType` TEXT NOT NULL, `networkResponseTimeMillis` INTEGER NOT NULL, `responseCode` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
  }
}
