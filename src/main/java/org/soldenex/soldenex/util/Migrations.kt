/*
 * Defines Room migrations, each of which rewrites the SQLite schema from one database version to
 * the next inside its migrate call. Most of them make changes that ALTER TABLE cannot express by
 * rebuilding the table in four steps: create a replacement with the target schema, copy rows with
 * INSERT … SELECT, drop the old table, and rename the replacement to the old name. Dropping a
 * table also drops its indexes, so any index the target schema expects must be created again after
 * the rename. Room compares the resulting schema with its entity definitions after migrating, so
 * column types, nullability, defaults, keys and index names written here must match those entities
 * exactly.
 */
package org.soldenex.soldenex.util

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Takes the schema from version 21 to 22 in three parts: it adds a join table keyed by the pair
 * pageId and optionId, rebuilds Activity so it gains jsonId and a foreign key to ActivityJSON, and
 * rebuilds ActivityJSON so its JSON column is called dto.
 */
val migration21To22 = object : Migration(21, 22) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The composite primary key makes each (pageId, optionId) pair unique, so inserting the
        // same pair twice fails instead of adding a second row; IF NOT EXISTS leaves an already
        // present table untouched.
        database.execSQL("CREATE TABLE IF NOT EXISTS `PageOptionCrossRef` (`pageId` INTEGER NOT NULL, `optionId` INTEGER NOT NULL, PRIMARY KEY(`pageId`, `optionId`))")
        // jsonId is NOT NULL with DEFAULT 0 so that the copy below, which does not name jsonId,
        // can still fill it for every existing row.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_Activity` (`jsonId` INTEGER NOT NULL DEFAULT 0, `activityUUID` TEXT, `activityRemoteId` INTEGER, `dueDate` TEXT, `inProgress` INTEGER NOT NULL, `isComplete` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT, `status` TEXT, `isAdhoc` INTEGER NOT NULL, `startDate` TEXT, `endDate` TEXT, `syncDate` TEXT, `measurementCount` INTEGER, `activityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `specieCodes` TEXT, `manualDBH` TEXT, `manualHeight` TEXT, `treeHealth` TEXT, `measurementComment` TEXT, `retryTimes` INTEGER, `gpsAccuracyThreshold` REAL, `soilPhotoRequired` INTEGER, `templateRemoteId` INTEGER, `activityType` TEXT, `code` INTEGER, `preQuestionnaireId` INTEGER, `postQuestionnaireId` INTEGER, `measurementType` TEXT, `plotId` INTEGER, `area` INTEGER, `externalId` TEXT, `polygon` TEXT, `ownerID` INTEGER, `plotName` TEXT, FOREIGN KEY(`jsonId`) REFERENCES `ActivityJSON`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // The two column lists are matched by position, not by name, so they must stay in the same
        // order. Every copied row gets jsonId 0 from the default and keeps its old activityId, and
        // the AUTOINCREMENT counter resumes above the largest copied id.
        database.execSQL("INSERT INTO `_new_Activity` (`isAdhoc`,`activityRemoteId`,`code`,`inProgress`,`postQuestionnaireId`,`endDate`,`dueDate`,`description`,`title`,`type`,`templateRemoteId`,`preQuestionnaireId`,`activityId`,`specieCodes`,`manualDBH`,`measurementType`,`plotId`,`plotName`,`treeHealth`,`activityUUID`,`area`,`measurementCount`,`syncDate`,`externalId`,`ownerID`,`measurementComment`,`retryTimes`,`soilPhotoRequired`,`polygon`,`activityType`,`manualHeight`,`startDate`,`gpsAccuracyThreshold`,`isComplete`,`status`) SELECT `isAdhoc`,`activityRemoteId`,`code`,`inProgress`,`postQuestionnaireId`,`endDate`,`dueDate`,`description`,`title`,`type`,`templateRemoteId`,`preQuestionnaireId`,`activityId`,`specieCodes`,`manualDBH`,`measurementType`,`plotId`,`plotName`,`treeHealth`,`activityUUID`,`area`,`measurementCount`,`syncDate`,`externalId`,`ownerID`,`measurementComment`,`retryTimes`,`soilPhotoRequired`,`polygon`,`activityType`,`manualHeight`,`startDate`,`gpsAccuracyThreshold`,`isComplete`,`status` FROM `Activity`")
        database.execSQL("DROP TABLE `Activity`")
        database.execSQL("ALTER TABLE `_new_Activity` RENAME TO `Activity`")
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_ActivityJSON` (`id` INTEGER NOT NULL, `dto` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The old activityJson value lands in dto by position, so this amounts to a column rename
        // that keeps every id. Any other column of the old ActivityJSON is lost with the drop
        // below, and a NULL activityJson would break the NOT NULL on dto and abort the migration.
        database.execSQL("INSERT INTO `_new_ActivityJSON` (`id`,`dto`) SELECT `id`,`activityJson` FROM `ActivityJSON`")
        database.execSQL("DROP TABLE `ActivityJSON`")
        database.execSQL("ALTER TABLE `_new_ActivityJSON` RENAME TO `ActivityJSON`")
    }
}

/**
 * Migration 27→28: Rebuilds the Activity table with a reduced set of columns.
 *
 * - NULL activityRemoteId values are first replaced with -1
 * - activityRemoteId is copied into jsonId of the new table
 * - The foreign key to ActivityJSON and the plot/configuration columns are not carried over
 */
val migration27To28 = object : Migration(27, 28) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // This runs on the old table before the copy because the new jsonId is NOT NULL, and an
        // explicit NULL violates that constraint instead of taking the DEFAULT. For example, a row
        // with NULL becomes jsonId -1, while a row with 512 keeps 512.
        database.execSQL("UPDATE Activity SET activityRemoteId=-1 WHERE activityRemoteId IS NULL")
        // The new table has no activityRemoteId column, so after this migration that value
        // survives only as jsonId.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_Activity` (`jsonId` INTEGER NOT NULL DEFAULT 0, `activityUUID` TEXT, `dueDate` TEXT, `inProgress` INTEGER NOT NULL, `isComplete` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT, `status` TEXT, `isAdhoc` INTEGER NOT NULL, `startDate` TEXT, `endDate` TEXT, `syncDate` TEXT, `measurementCount` INTEGER, `activityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `templateRemoteId` INTEGER, `activityType` TEXT, `code` INTEGER, `preQuestionnaireId` INTEGER, `postQuestionnaireId` INTEGER, `measurementType` TEXT)")
        // activityRemoteId sits in jsonId's position in the column list, which is how the value
        // moves across. activityId is copied unchanged, so later automatic ids continue above the
        // largest existing one.
        database.execSQL("INSERT INTO `_new_Activity` (`isAdhoc`,`measurementCount`,`code`,`inProgress`,`postQuestionnaireId`,`endDate`,`dueDate`,`syncDate`,`jsonId`,`description`,`title`,`type`,`templateRemoteId`,`preQuestionnaireId`,`activityId`,`measurementType`,`activityType`,`startDate`,`activityUUID`,`isComplete`,`status`) SELECT `isAdhoc`,`measurementCount`,`code`,`inProgress`,`postQuestionnaireId`,`endDate`,`dueDate`,`syncDate`,`activityRemoteId`,`description`,`title`,`type`,`templateRemoteId`,`preQuestionnaireId`,`activityId`,`measurementType`,`activityType`,`startDate`,`activityUUID`,`isComplete`,`status` FROM `Activity`")
        database.execSQL("DROP TABLE `Activity`")
        database.execSQL("ALTER TABLE `_new_Activity` RENAME TO `Activity`")
    }
}

/**
 * Migration 28→29: Adds soft-delete capability to ActivityJSON entity.
 *
 * - New column: isDeleted (INTEGER NOT NULL DEFAULT 0)
 * - All existing rows get isDeleted = 0
 */
val migration28To29 = object : Migration(28, 29) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given, so
        // DEFAULT 0 is what lets this succeed on a table that already holds rows without a
        // rebuild.
        database.execSQL("ALTER TABLE ActivityJSON ADD COLUMN isDeleted INTEGER NOT NULL DEFAULT 0")
    }
}

/**
 * Migration 30→31: Adds UNIQUE constraints to TMEntity.measurementUUID and Photos.photoUUID.
 *
 * - Create new tables (temp_TMEntity, temp_Photos) with UNIQUE constraint on UUID columns
 * - Copy all TMEntity/Photos data with INSERT OR IGNORE (rows with an already copied UUID are skipped)
 * - Drop old tables and rename temp tables to final names
 * - Mark queued tree measurement uploads that were not flagged for upload as ready for upload
 */
val migration30To31 = object : Migration(30, 31) {
    // OR IGNORE skips any row that breaks a constraint of the new table, not only a repeated UUID:
    // a row with NULL in measurementUUID, photoUUID or another NOT NULL column is also dropped
    // without error. Which of two rows sharing a UUID survives depends on the order in which the
    // SELECT returns them, since neither copy has an ORDER BY.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Step 1: Create new TMEntity table with UNIQUE constraint
        database.execSQL("CREATE TABLE IF NOT EXISTS `temp_TMEntity` (`activityId` INTEGER, `forestInventoryId` INTEGER, `measurementUUID` TEXT NOT NULL, `activityUUID` TEXT, `numberOfAttempts` INTEGER NOT NULL, `treeDiameter` REAL, `specie` TEXT, `duration` INTEGER, `measurement_type` TEXT, `treePolygon` TEXT, `cardPolygon` TEXT, `carbonDioxide` TEXT, `manualDiameter` TEXT, `stages` TEXT, `treeHealth` TEXT, `treeHeightMm` INTEGER, `comment` TEXT, `treeMeasurementId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, CONSTRAINT `uc_measurementUUID` UNIQUE (`measurementUUID`) )")
        // Step 2: Copy data (duplicates removed by INSERT OR IGNORE)
        database.execSQL("INSERT OR IGNORE INTO `temp_TMEntity` (`activityId`, `forestInventoryId`, `measurementUUID`, `activityUUID`, `numberOfAttempts`, `treeDiameter`, `specie`, `duration`, `measurement_type`, `treePolygon`, `cardPolygon`, `carbonDioxide`, `manualDiameter`, `stages`, `treeHealth`, `treeHeightMm`, `comment`, `treeMeasurementId`) SELECT `activityId`, `forestInventoryId`, `measurementUUID`, `activityUUID`, `numberOfAttempts`, `treeDiameter`, `specie`, `duration`, `measurement_type`, `treePolygon`, `cardPolygon`, `carbonDioxide`, `manualDiameter`, `stages`, `treeHealth`, `treeHeightMm`, `comment`, `treeMeasurementId` FROM `TMEntity`")
        // Step 3: Switch tables
        database.execSQL("DROP TABLE `TMEntity`")
        // Ids are copied unchanged rather than renumbered, so the AUTOINCREMENT counter resumes
        // above the largest copied treeMeasurementId, and the Photos rebuild below refers to this
        // table by its final name.
        database.execSQL("ALTER TABLE `temp_TMEntity` RENAME TO `TMEntity`")
        
        // Step 4: Create new Photos table with UNIQUE constraint
        database.execSQL("CREATE TABLE IF NOT EXISTS `temp_Photos` (`surveyId` INTEGER, `treeMeasurementId` INTEGER, `photoUUID` TEXT NOT NULL, `measurementUUID` TEXT, `imagePath` TEXT NOT NULL, `imageType` TEXT, `photoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` TEXT, `resolution` TEXT, `gpsCoordinates` TEXT, `gpsAccuracy` REAL NOT NULL, `gpsBearing` REAL, `stepsTaken` TEXT, `azimuth` TEXT, `cameraOrientation` TEXT, `flashLight` INTEGER NOT NULL, FOREIGN KEY(`surveyId`) REFERENCES `LandSurvey`(`surveyId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`treeMeasurementId`) REFERENCES `TMEntity`(`treeMeasurementId`) ON UPDATE NO ACTION ON DELETE CASCADE, CONSTRAINT `uc_photoUUID` UNIQUE (`photoUUID`) )")
        // Step 5: Copy data (duplicates removed by INSERT OR IGNORE)
        database.execSQL("INSERT OR IGNORE INTO `temp_Photos` (`surveyId`, `treeMeasurementId`, `photoUUID`, `measurementUUID`, `imagePath`, `imageType`, `photoId`, `timestamp`, `resolution`, `gpsCoordinates`, `gpsAccuracy`, `gpsBearing`, `stepsTaken`, `azimuth`, `cameraOrientation`, `flashLight`) SELECT `surveyId`, `treeMeasurementId`, `photoUUID`, `measurementUUID`, `imagePath`, `imageType`, `photoId`, `timestamp`, `resolution`, `gpsCoordinates`, `gpsAccuracy`, `gpsBearing`, `stepsTaken`, `azimuth`, `cameraOrientation`, `flashLight` FROM `Photos`")
        // Step 6: Switch tables
        database.execSQL("DROP TABLE `Photos`")
        // The Photos foreign keys cascade deletes from LandSurvey and TMEntity, which takes effect
        // only while SQLite foreign key enforcement is on.
        database.execSQL("ALTER TABLE `temp_Photos` RENAME TO `Photos`")
        
        // Only tree_measurement rows with forUpload 0 change. For example, such a row at 0 becomes
        // 1, while a row of another type at 0 stays 0, and rows already at 1 are untouched.
        database.execSQL("UPDATE `UploadQueue` SET `forUpload`=1 WHERE `type`='tree_measurement' AND `forUpload`=0")
    }
}

/**
 * Migration 35→36: Deduplicates TMEntity entries and adds unique index on measurementUUID.
 *
 * Duplicates are identified by measurementUUID and the lowest treeMeasurementId is kept.
 * The measurement_type column is renamed to measurementType.
 */
val migration35To36 = object : Migration(35, 36) {
    // The new TMEntity is created with its full schema before the copy, so the PRIMARY KEY,
    // AUTOINCREMENT and NOT NULL constraints are kept; the unique index is added below.
    override fun migrate(db: SupportSQLiteDatabase) {
        // Step 1: Create new table with one row per measurementUUID
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_TMEntity` (`activityId` INTEGER, `forestInventoryId` INTEGER, `measurementUUID` TEXT NOT NULL, `activityUUID` TEXT, `numberOfAttempts` INTEGER NOT NULL, `treeDiameter` REAL, `specie` TEXT, `duration` INTEGER, `measurementType` TEXT, `treePolygon` TEXT, `cardPolygon` TEXT, `carbonDioxide` TEXT, `manualDiameter` TEXT, `stages` TEXT, `treeHealth` TEXT, `treeHeightMm` INTEGER, `comment` TEXT, `treeMeasurementId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // When a GROUP BY has a single MIN(), SQLite fills the other bare columns from the row
        // holding that minimum, so each kept row is one whole original row. For example, two rows
        // with the same UUID and ids 4 and 9 yield one row with id 4 and row 4's values.
        // measurement_type lands in measurementType because the lists are matched by position.
        // Since no measurementUUID repeats afterwards, the unique index created below cannot fail.
        db.execSQL("INSERT INTO `_new_TMEntity` (`activityId`, `forestInventoryId`, `measurementUUID`, `activityUUID`, `numberOfAttempts`, `treeDiameter`, `specie`, `duration`, `measurementType`, `treePolygon`, `cardPolygon`, `carbonDioxide`, `manualDiameter`, `stages`, `treeHealth`, `treeHeightMm`, `comment`, `treeMeasurementId`) \n" +
            "SELECT `activityId`,\n    `forestInventoryId`,\n    `measurementUUID`,\n    `activityUUID`,\n    `numberOfAttempts`,\n    `treeDiameter`,\n    `specie`,\n    `duration`,\n    `measurement_type`,\n    `treePolygon`,\n    `cardPolygon`,\n    `carbonDioxide`,\n    `manualDiameter`,\n    `stages`,\n    `treeHealth`,\n    `treeHeightMm`,\n    `comment`,\n    MIN(`treeMeasurementId`)\nFROM `TMEntity`\nGROUP BY `measurementUUID`")
        // Step 2: Drop old table
        db.execSQL("DROP TABLE `TMEntity`")
        // Step 3: Rename new table
        db.execSQL("ALTER TABLE `_new_TMEntity` RENAME TO `TMEntity`")
        // Step 4: Add unique index on measurementUUID
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TMEntity_measurementUUID` ON `TMEntity` (`measurementUUID`)")
    }
}

/**
 * Migration 41→42: Deduplicates UploadQueue entries and adds a unique index on uploadJson.
 *
 * Only one row per uploadJson is copied into the rebuilt table.
 */
val migration41To42 = object : Migration(41, 42) {
    // Here GROUP BY uploadJson has no aggregate, so SQLite takes activityId, type, forUpload,
    // retryCount and id for each group from one of its rows, not necessarily the one with the
    // lowest id. id is not copied, so the kept rows get new ids 1, 2, … in ORDER BY order. For
    // example, old rows 3, 5 and 8, where 5 repeats the uploadJson of 3, become two rows numbered
    // 1 and 2.
    override fun migrate(db: SupportSQLiteDatabase) {
        // 1. Create a temporary table for deduplicates
        db.execSQL("""
        CREATE TABLE IF NOT EXISTS `_temp_UploadQueue` (
            `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
            `activityId` INTEGER NOT NULL,
            `uploadJson` TEXT NOT NULL,
            `dataBytes` INTEGER NOT NULL,
            `type` TEXT NOT NULL,
            `forUpload` INTEGER NOT NULL,
            `retryCount` INTEGER NOT NULL DEFAULT 0
        )
    """)

        // 2. Copy unique rows (one entry for each json)
        db.execSQL("""
            INSERT INTO `_temp_UploadQueue` (`activityId`, `uploadJson`, `dataBytes`, `type`, `forUpload`, `retryCount`)
            SELECT `activityId`, `uploadJson`, `dataBytes`, `type`, `forUpload`, `retryCount`
            FROM `UploadQueue`
            GROUP BY `uploadJson`
            ORDER BY `id`
        """)

        // 3. Drop the original table
        db.execSQL("DROP TABLE `UploadQueue`")

        // 4. Rename the temporary table
        db.execSQL("ALTER TABLE `_temp_UploadQueue` RENAME TO `UploadQueue`")

        // 5. Create the unique index
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_UploadQueue_uploadJson` ON `UploadQueue` (`uploadJson`)")
    }
}

/**
 * Migration 45→46: Clears GoNoGoZoneEntity rows if that table exists.
 */
val migration45To46 = object : Migration(45, 46) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // sqlite_master holds one row per schema object, so this query returns a row only when a
        // table with exactly this name exists.
        val cursor = db.query("SELECT name FROM sqlite_master WHERE type='table' AND name='GoNoGoZoneEntity'")
        // moveToFirst returns true only if the query returned at least one row.
        val tableExists = cursor.moveToFirst()
        cursor.close()
        // Checking first lets the upgrade pass on databases where the table was never created; a
        // DELETE on a missing table would throw and abort the migration.
        if (tableExists) {
            // This removes every row but keeps the table and its schema.
            db.execSQL("DELETE FROM GoNoGoZoneEntity")
        }
    }
}

/**
 * Migration 46→47: Adds foreign keys to entities with existing parent entities.
 *
 * - TMEntity.activityId → Activity.activityId (nullable, ON DELETE CASCADE)
 * - ForestInventoryEntity.activityId → Activity.activityId (NOT NULL, ON DELETE CASCADE)
 * - UploadQueue.activityId → Activity.activityId (NOT NULL, ON DELETE CASCADE)
 */
val migration46To47 = object : Migration(46, 47) {
    // All three tables are rebuilt because ALTER TABLE cannot add a foreign key to an existing
    // table. Of the three activityId columns, only TMEntity's allows NULL, and a NULL child key is
    // never checked against Activity.
    override fun migrate(db: SupportSQLiteDatabase) {
        // =====================================================================
        // TMEntity: Add foreign key to Activity
        // =====================================================================
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS `TMEntity_new` (
                `treeMeasurementId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                `activityId` INTEGER,
                `forestInventoryId` INTEGER,
                `measurementUUID` TEXT NOT NULL,
                `activityUUID` TEXT,
                `treeDiameter` REAL,
                `specie` TEXT,
                `manualSpecies` TEXT,
                `duration` INTEGER,
                `measurementType` TEXT,
                `treePolygon` TEXT,
                `cardPolygon` TEXT,
                `carbonDioxide` TEXT,
                `manualDiameter` TEXT,
                `stages` TEXT,
                `treeHealth` TEXT,
                `manualHeightMm` INTEGER,
                `comment` TEXT,
                `roiCircleFractions` TEXT,
                FOREIGN KEY(`activityId`) REFERENCES `Activity`(`activityId`) ON DELETE CASCADE
            )
        """.trimIndent())

        // Only the listed columns carry over, so each must already exist in the old TMEntity, and
        // any other old column is lost with the drop. treeMeasurementId is copied unchanged, so
        // existing ids keep their values.
        db.execSQL("""
            INSERT INTO `TMEntity_new` (
                `treeMeasurementId`, `activityId`, `forestInventoryId`,
                `measurementUUID`, `activityUUID`, `treeDiameter`,
                `specie`, `manualSpecies`, `duration`, `measurementType`,
                `treePolygon`, `cardPolygon`, `carbonDioxide`, `manualDiameter`,
                `stages`, `treeHealth`, `manualHeightMm`, `comment`, `roiCircleFractions`
            )
            SELECT 
                `treeMeasurementId`, `activityId`, `forestInventoryId`,
                `measurementUUID`, `activityUUID`, `treeDiameter`,
                `specie`, `manualSpecies`, `duration`, `measurementType`,
                `treePolygon`, `cardPolygon`, `carbonDioxide`, `manualDiameter`,
                `stages`, `treeHealth`, `manualHeightMm`, `comment`, `roiCircleFractions`
            FROM `TMEntity`
            """)

        db.execSQL("DROP TABLE `TMEntity`")
        db.execSQL("ALTER TABLE `TMEntity_new` RENAME TO `TMEntity`")

        // Dropping the old TMEntity removed its indexes, so both are recreated under the names
        // Room expects; this one covers the foreign key column.
        db.execSQL("""
            CREATE INDEX IF NOT EXISTS `index_TMEntity_activityId` 
            ON `TMEntity`(`activityId`)
            """)
        // This restores uniqueness on measurementUUID, and it succeeds because the copied rows
        // were already unique under the old index of the same name.
        db.execSQL("""
            CREATE UNIQUE INDEX IF NOT EXISTS `index_TMEntity_measurementUUID` 
            ON `TMEntity`(`measurementUUID`)
            """)

        // =====================================================================
        // ForestInventoryEntity: Add foreign key to Activity
        // =====================================================================
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS `ForestInventoryEntity_new` (
                `forestInventoryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                `activityId` INTEGER NOT NULL,
                `status` INTEGER NOT NULL,
                FOREIGN KEY(`activityId`) REFERENCES `Activity`(`activityId`) ON DELETE CASCADE
            )
            """.trimIndent())

        // forestInventoryId is copied unchanged, so existing ids keep their values and new ones
        // continue above the largest.
        db.execSQL("""
            INSERT INTO `ForestInventoryEntity_new` (
                `forestInventoryId`, `activityId`, `status`
            )
            SELECT 
                `forestInventoryId`, `activityId`, `status`
            FROM `ForestInventoryEntity`
            """)

        db.execSQL("DROP TABLE `ForestInventoryEntity`")
        db.execSQL("ALTER TABLE `ForestInventoryEntity_new` RENAME TO `ForestInventoryEntity`")

        // It is recreated after the rename because the drop removed it, and it indexes the foreign
        // key column.
        db.execSQL("""
            CREATE INDEX IF NOT EXISTS `index_ForestInventoryEntity_activityId` 
            ON `ForestInventoryEntity`(`activityId`)
            """)

        // =====================================================================
        // UploadQueue: Add foreign key to Activity
        // =====================================================================
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS `UploadQueue_new` (
                `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                `activityId` INTEGER NOT NULL,
                `uploadJson` TEXT NOT NULL,
                `dataBytes` INTEGER NOT NULL,
                `type` TEXT NOT NULL,
                `forUpload` INTEGER NOT NULL,
                `retryCount` INTEGER NOT NULL DEFAULT 0,
                FOREIGN KEY(`activityId`) REFERENCES `Activity`(`activityId`) ON DELETE CASCADE
            )
            """.trimIndent())

        // Unlike the rebuild into version 42, id is copied here, so queue ids do not change.
        db.execSQL("""
            INSERT INTO `UploadQueue_new` (
                `id`, `activityId`, `uploadJson`, `dataBytes`, `type`, `forUpload`, `retryCount`
            )
            SELECT 
                `id`, `activityId`, `uploadJson`, `dataBytes`, `type`, `forUpload`, `retryCount`
            FROM `UploadQueue`
            """)

        db.execSQL("DROP TABLE `UploadQueue`")
        db.execSQL("ALTER TABLE `UploadQueue_new` RENAME TO `UploadQueue`")

        // The unique uploadJson index went with the dropped table and is restored here. The copied
        // rows already met it, so creation succeeds.
        db.execSQL("""
            CREATE UNIQUE INDEX IF NOT EXISTS `index_UploadQueue_uploadJson` 
            ON `UploadQueue`(`uploadJson`)
            """)
        // This indexes the foreign key column, matching the activityId indexes of the other two
        // rebuilt tables.
        db.execSQL("""
            CREATE INDEX IF NOT EXISTS `index_UploadQueue_activityId` 
            ON `UploadQueue`(`activityId`)
            """)
    }
}
