/*
 * Rebuilds TMEntity into a fresh table with the seventeen listed columns, copies the rows across,
 * and swaps it in under the old name. It then restores the unique measurementUUID index and runs
 * the spec hook. Any column of the old table that is not named in the copy is left behind, along
 * with its data.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class SoldenexDatabase_AutoMigration_37_38_Impl extends Migration {
  // Spec whose onPostMigrate hook receives the database after the new TMEntity has replaced the
  // old one.
  private final AutoMigrationSpec callback = new SoldenexDatabase.DeleteTMEntityNumberOfAttempts();

  public SoldenexDatabase_AutoMigration_37_38_Impl() {
    super(37, 38);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // This layout declares no foreign key, so activityId and forestInventoryId go unchecked and no
    // foreign key check follows the copy.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_TMEntity` (`activityId` INTEGER, `forestInventoryId` INTEGER, `measurementUUID` TEXT NOT NULL, `activityUUID` TEXT, `treeDiameter` REAL, `specie` TEXT, `duration` INTEGER, `measurementType` TEXT, `treePolygon` TEXT, `cardPolygon` TEXT, `carbonDioxide` TEXT, `manualDiameter` TEXT, `stages` TEXT, `treeHealth` TEXT, `treeHeightMm` INTEGER, `comment` TEXT, `treeMeasurementId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    // Copying treeMeasurementId keeps each row's primary key unchanged. Apart from the key, only
    // measurementUUID must be non-NULL in the source rows.
    db.execSQL("INSERT INTO `_new_TMEntity` (`activityId`,`forestInventoryId`,`measurementUUID`,`activityUUID`,`treeDiameter`,`specie`,`duration`,`measurementType`,`treePolygon`,`cardPolygon`,`carbonDioxide`,`manualDiameter`,`stages`,`treeHealth`,`treeHeightMm`,`comment`,`treeMeasurementId`) SELECT `activityId`,`forestInventoryId`,`measurementUUID`,`activityUUID`,`treeDiameter`,`specie`,`duration`,`measurementType`,`treePolygon`,`cardPolygon`,`carbonDioxide`,`manualDiameter`,`stages`,`treeHealth`,`treeHeightMm`,`comment`,`treeMeasurementId` FROM `TMEntity`");
    db.execSQL("DROP TABLE `TMEntity`");
    db.execSQL("ALTER TABLE `_new_TMEntity` RENAME TO `TMEntity`");
    // Needed because the drop removed the old table's indexes; duplicate measurementUUID values
    // would make it fail.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TMEntity_measurementUUID` ON `TMEntity` (`measurementUUID`)");
    callback.onPostMigrate(db);
  }
}
