/*
 * Rebuilds TMEntity to rename isReplantingTree to isTreeReplanted and isUsedForCircleWeeding to
 * isTreeSpotWeeded. It also adds a foreign key from activityId to Activity, so deleting an
 * activity deletes its measurements. Rows and ids are copied, and the old table is swapped out.
 * Both indexes are then created, references are checked, and the spec hook runs last.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class SoldenexDatabase_AutoMigration_48_49_Impl extends Migration {
  // Spec whose onPostMigrate hook receives the database only after the foreign key check has
  // passed.
  private final AutoMigrationSpec callback = new SoldenexDatabase.RenameTMEntityTreeReplantedSpotWeeding();

  public SoldenexDatabase_AutoMigration_48_49_Impl() {
    super(48, 49);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // activityId stays nullable, and SQLite does not check a NULL foreign key value, so rows
    // without an activity still pass.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_TMEntity` (`activityId` INTEGER, `forestInventoryId` INTEGER, `measurementUUID` TEXT NOT NULL, `activityUUID` TEXT, `treeDiameter` REAL, `specie` TEXT, `manualSpecies` TEXT, `duration` INTEGER, `measurementType` TEXT, `treePolygon` TEXT, `cardPolygon` TEXT, `carbonDioxide` TEXT, `manualDiameter` TEXT, `stages` TEXT, `treeHealth` TEXT, `manualHeightMm` INTEGER, `comment` TEXT, `roiCircleFractions` TEXT, `isTreeReplanted` TEXT, `isTreeSpotWeeded` TEXT, `treeMeasurementId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`activityId`) REFERENCES `Activity`(`activityId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // The renamed columns take old values by position: isReplantingTree feeds isTreeReplanted, and
    // isUsedForCircleWeeding feeds isTreeSpotWeeded.
    db.execSQL("INSERT INTO `_new_TMEntity` (`activityId`,`forestInventoryId`,`measurementUUID`,`activityUUID`,`treeDiameter`,`specie`,`manualSpecies`,`duration`,`measurementType`,`treePolygon`,`cardPolygon`,`carbonDioxide`,`manualDiameter`,`stages`,`treeHealth`,`manualHeightMm`,`comment`,`roiCircleFractions`,`isTreeReplanted`,`isTreeSpotWeeded`,`treeMeasurementId`) SELECT `activityId`,`forestInventoryId`,`measurementUUID`,`activityUUID`,`treeDiameter`,`specie`,`manualSpecies`,`duration`,`measurementType`,`treePolygon`,`cardPolygon`,`carbonDioxide`,`manualDiameter`,`stages`,`treeHealth`,`manualHeightMm`,`comment`,`roiCircleFractions`,`isReplantingTree`,`isUsedForCircleWeeding`,`treeMeasurementId` FROM `TMEntity`");
    db.execSQL("DROP TABLE `TMEntity`");
    db.execSQL("ALTER TABLE `_new_TMEntity` RENAME TO `TMEntity`");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TMEntity_measurementUUID` ON `TMEntity` (`measurementUUID`)");
    // A non-unique index on the foreign key's child column, so a cascading delete from Activity
    // can find matching measurements without scanning all of TMEntity.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_TMEntity_activityId` ON `TMEntity` (`activityId`)");
    // The foreign key is new, so rows written earlier may point at a missing Activity. Any such
    // row makes this check throw and stops the migration.
    DBUtil.foreignKeyCheck(db, "TMEntity");
    callback.onPostMigrate(db);
  }
}
