/*
 * Moves schema version 11 to 12 by rebuilding the TMEntity table. A replacement table is created
 * with the new layout, every row is copied across, the old table is dropped and the replacement is
 * renamed into place, then the spec's post-migration hook runs.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class SoldenexDatabase_AutoMigration_11_12_Impl extends Migration {
  private final AutoMigrationSpec callback = new SoldenexDatabase.TMEntityRenameColumnComments();

  public SoldenexDatabase_AutoMigration_11_12_Impl() {
    super(11, 12);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_TMEntity` (`activityId` INTEGER, `forestInventoryId` INTEGER, `measurementUUID` TEXT NOT NULL, `activityUUID` TEXT, `numberOfAttempts` INTEGER NOT NULL, `treeDiameter` REAL, `specie` TEXT, `duration` INTEGER, `measurement_type` TEXT, `treePolygon` TEXT, `cardPolygon` TEXT, `carbonDioxide` TEXT, `manualDiameter` TEXT, `stages` TEXT, `treeHealth` TEXT, `treeHeightMm` INTEGER, `comment` TEXT, `treeMeasurementId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    // The old comments column feeds the new comment column, and every other column copies under
    // its own name. treeMeasurementId is copied explicitly, so existing primary keys survive.
    db.execSQL("INSERT INTO `_new_TMEntity` (`activityId`,`forestInventoryId`,`measurementUUID`,`activityUUID`,`numberOfAttempts`,`treeDiameter`,`specie`,`duration`,`measurement_type`,`treePolygon`,`cardPolygon`,`carbonDioxide`,`manualDiameter`,`stages`,`treeHealth`,`treeHeightMm`,`comment`,`treeMeasurementId`) SELECT `activityId`,`forestInventoryId`,`measurementUUID`,`activityUUID`,`numberOfAttempts`,`treeDiameter`,`specie`,`duration`,`measurement_type`,`treePolygon`,`cardPolygon`,`carbonDioxide`,`manualDiameter`,`stages`,`treeHealth`,`treeHeightMm`,`comments`,`treeMeasurementId` FROM `TMEntity`");
    db.execSQL("DROP TABLE `TMEntity`");
    db.execSQL("ALTER TABLE `_new_TMEntity` RENAME TO `TMEntity`");
    // The hook runs after the rename, so it sees the final TMEntity layout.
    callback.onPostMigrate(db);
  }
}
