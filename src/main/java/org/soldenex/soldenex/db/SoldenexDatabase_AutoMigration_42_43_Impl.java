/*
 * Rebuilds TMEntity to rename treeHeightMm to manualHeightMm. It carries over manualSpecies and
 * roiCircleFractions, which were added by the 39 to 40 and 40 to 41 steps, and keeps every row and
 * its treeMeasurementId. The old table is dropped and the new one takes its name. The unique
 * measurementUUID index is then recreated and the spec hook runs last.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class SoldenexDatabase_AutoMigration_42_43_Impl extends Migration {
  // Spec whose onPostMigrate hook runs after the swap; no foreign key check comes first, since
  // this layout declares no foreign key.
  private final AutoMigrationSpec callback = new SoldenexDatabase.RenameTMEntityTreeHeightColumn();

  public SoldenexDatabase_AutoMigration_42_43_Impl() {
    super(42, 43);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_TMEntity` (`activityId` INTEGER, `forestInventoryId` INTEGER, `measurementUUID` TEXT NOT NULL, `activityUUID` TEXT, `treeDiameter` REAL, `specie` TEXT, `manualSpecies` TEXT, `duration` INTEGER, `measurementType` TEXT, `treePolygon` TEXT, `cardPolygon` TEXT, `carbonDioxide` TEXT, `manualDiameter` TEXT, `stages` TEXT, `treeHealth` TEXT, `manualHeightMm` INTEGER, `comment` TEXT, `roiCircleFractions` TEXT, `treeMeasurementId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    // Columns pair by position, so the sixteenth source column, treeHeightMm, fills
    // manualHeightMm. Reordering one list without the other would copy values into the wrong
    // columns.
    db.execSQL("INSERT INTO `_new_TMEntity` (`activityId`,`forestInventoryId`,`measurementUUID`,`activityUUID`,`treeDiameter`,`specie`,`manualSpecies`,`duration`,`measurementType`,`treePolygon`,`cardPolygon`,`carbonDioxide`,`manualDiameter`,`stages`,`treeHealth`,`manualHeightMm`,`comment`,`roiCircleFractions`,`treeMeasurementId`) SELECT `activityId`,`forestInventoryId`,`measurementUUID`,`activityUUID`,`treeDiameter`,`specie`,`manualSpecies`,`duration`,`measurementType`,`treePolygon`,`cardPolygon`,`carbonDioxide`,`manualDiameter`,`stages`,`treeHealth`,`treeHeightMm`,`comment`,`roiCircleFractions`,`treeMeasurementId` FROM `TMEntity`");
    db.execSQL("DROP TABLE `TMEntity`");
    db.execSQL("ALTER TABLE `_new_TMEntity` RENAME TO `TMEntity`");
    // Recreated because the drop removed the old index; duplicate measurementUUID values would
    // make this fail.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TMEntity_measurementUUID` ON `TMEntity` (`measurementUUID`)");
    callback.onPostMigrate(db);
  }
}
