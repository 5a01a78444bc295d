/*
 * Writes a database file by hand with plain SQLite in the version 46 layout, adds one activity and
 * rows that belong to it, and marks the file as version 46. It then opens the file through
 * AppModule so that Room upgrades it. The assertions read the rows back through the DAOs and check
 * that columns added later are null and that the new offline map table is empty. Finally the test
 * deletes the activity to show that the foreign keys added on the way cascade. The raw connection
 * must be closed before the builder opens the file. The Room database is closed in finally, so the
 * file is released even when an assertion fails.
 */
package org.soldenex.soldenex.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.soldenex.soldenex.di.AppModule

/**
 * A database left at version 46 by an older app is opened by the app's database builder: the
 * migrations 46 to 51 run and the stored rows survive.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseMigrationTest {
    /**
     * The application Robolectric creates from the Config above; it supplies the database path and
     * the builder's context.
     */
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun version46DatabaseIsMigratedWithItsRows() = runBlocking {
        // The same file name the builder opens, so Room finds the old database instead of creating
        // a new one.
        val file = context.getDatabasePath("soldenex_database")
        // openOrCreateDatabase does not create missing folders, so the databases folder is made
        // first.
        file.parentFile!!.mkdirs()
        // use closes this raw connection before Room opens the same file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            VERSION_46_SCHEMA.forEach { old.execSQL(it) }
            // Activity 12 is the key that the measurement, survey and upload rows below point to,
            // and the one deleted at the end.
            old.execSQL(
                "INSERT INTO Activity (jsonId, activityUUID, inProgress, isComplete, title, description, isAdhoc, activityId, activityType) " +
                    "VALUES (4, 'b1c6a1a4-0000-4000-8000-000000000001', 1, 0, '{\"en\":\"Plot\"}', '{}', 0, 12, 'tree_survey')"
            )
            // Tree measurement 3 of activity 12, with diameter 24.5 and species acacia. It has no
            // replanting columns, which is why isTreeReplanted comes back null.
            old.execSQL(
                "INSERT INTO TMEntity (activityId, measurementUUID, treeDiameter, specie, measurementType, treeMeasurementId) " +
                    "VALUES (12, 'b1c6a1a4-0000-4000-8000-000000000002', 24.5, 'acacia', 'tree_evidence', 3)"
            )
            // Land survey 5 of activity 12, written without plotName because version 46 has no
            // such column.
            old.execSQL(
                "INSERT INTO LandSurvey (activityId, measurementUUID, sequenceNumber, isCompleted, surveyId) " +
                    "VALUES (12, 'b1c6a1a4-0000-4000-8000-000000000003', 1, 0, 5)"
            )
            // A queued upload of type tree_survey for activity 12. It is counted after the upgrade
            // and must disappear with the activity.
            old.execSQL(
                "INSERT INTO UploadQueue (activityId, uploadJson, dataBytes, type, forUpload, id) VALUES (12, '{}', 2, 'tree_survey', 1, 9)"
            )
            // Setting SQLite's user_version to 46 is what makes Room treat the file as an old
            // database and upgrade it, instead of creating fresh tables.
            old.version = 46
        }

        // Room opens the file lazily, so the upgrade runs on the first DAO call below.
        val db = AppModule.providesSoldenexDatabase(context)
        try {
            // getTMWithPhotos returns a nullable result; here the migrated row must exist, and
            // after the deletion the same call is expected to give null.
            val measurement = db.measurementDao.getTMWithPhotos(12)!!.treeMeasurement
            assertEquals("acacia", measurement.specie)
            assertEquals(24.5, measurement.treeDiameter!!, 0.0)
            // A column the migrations added is null on a row written before it existed.
            assertNull(measurement.isTreeReplanted)
            assertNull(db.landSurveyDao.getLandSurveyByActivity(12).plotName)
            // The one queued upload of type tree_survey for activity 12 survived the upgrade.
            assertEquals(1, db.activityDao.countUploadQueueEntryByTypeAndActivity("tree_survey", 12))
            // OfflineMap did not exist at version 46, so an empty list shows that the upgrade
            // created the table.
            assertTrue(db.offlineMapDao.getAllOfflineMaps().isEmpty())

            // The foreign keys added on the way cascade the activity's deletion.
            db.activityDao.deleteActivityEntity(12)
            // The measurement goes with its activity through TMEntity's new foreign key.
            assertNull(db.measurementDao.getTMWithPhotos(12))
            // The queued upload is removed too, so nothing is left to sync.
            assertEquals(0, db.activityDao.uploadQueueHasItemsToSync())
        } finally {
            // Closed in finally so the file is released even when an assertion above fails.
            db.close()
        }
    }

    /**
     * The statements run in list order. SQLite does not check that a table named in REFERENCES
     * exists when a table is created, so Option can point to Page before Page is made.
     */
    private companion object {
        /**
         * The tables as version 46 left them: the version 51 tables without OfflineMap, the
         * foreign keys of TMEntity, ForestInventoryEntity and UploadQueue, TMEntity's replanting
         * columns and LandSurvey's plotName.
         */
        val VERSION_46_SCHEMA = listOf(
            "CREATE TABLE `Activity` (`jsonId` INTEGER NOT NULL DEFAULT 0, `activityUUID` TEXT, `dueDate` TEXT, `inProgress` INTEGER NOT NULL, `isComplete` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT, `status` TEXT, `isAdhoc` INTEGER NOT NULL, `startDate` TEXT, `endDate` TEXT, `syncDate` TEXT, `measurementCount` INTEGER, `inconsistenciesResolved` INTEGER, `activityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `templateRemoteId` INTEGER, `activityType` TEXT, `code` INTEGER, `preQuestionnaireId` INTEGER, `postQuestionnaireId` INTEGER, `measurementType` TEXT)",
            "CREATE TABLE `Option` (`optionId` INTEGER PRIMARY KEY AUTOINCREMENT, `pageId` INTEGER, `code` TEXT, `isSelected` INTEGER NOT NULL, `title` TEXT NOT NULL, FOREIGN KEY(`pageId`) REFERENCES `Page`(`pageId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE `Page` (`pageId` INTEGER PRIMARY KEY AUTOINCREMENT, `questionnaireId` INTEGER, `pageType` TEXT, `questionCode` TEXT, `header` TEXT NOT NULL, `description` TEXT NOT NULL, `mandatory` INTEGER NOT NULL, FOREIGN KEY(`questionnaireId`) REFERENCES `Questionnaire`(`questionnaireId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE `UserInput` (`inputId` INTEGER PRIMARY KEY AUTOINCREMENT, `pageId` INTEGER, `questionnaireId` INTEGER DEFAULT 0, `userResponse` TEXT, `description` TEXT NOT NULL, `isMandatory` INTEGER NOT NULL, FOREIGN KEY(`pageId`) REFERENCES `Page`(`pageId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE `QuestionPhoto` (`pageId` INTEGER PRIMARY KEY AUTOINCREMENT, `questionnaireId` INTEGER DEFAULT 0, `photoPath` TEXT, `description` TEXT NOT NULL, `isMandatory` INTEGER NOT NULL, FOREIGN KEY(`pageId`) REFERENCES `Page`(`pageId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE `Questionnaire` (`activityId` INTEGER NOT NULL, `questionnaireRemoteId` INTEGER NOT NULL, `projectId` INTEGER NOT NULL, `type` TEXT NOT NULL, `isCompleted` INTEGER NOT NULL, `questionnaireId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`activityId`) REFERENCES `Activity`(`activityId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE `LandSurvey` (`activityId` INTEGER NOT NULL, `measurementUUID` TEXT NOT NULL, `activityUUID` TEXT, `sequenceNumber` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, `surveyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`activityId`) REFERENCES `Activity`(`activityId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE UNIQUE INDEX `index_LandSurvey_measurementUUID` ON `LandSurvey` (`measurementUUID`)",
            "CREATE TABLE `Photos` (`surveyId` INTEGER, `treeMeasurementId` INTEGER, `photoUUID` TEXT NOT NULL, `measurementUUID` TEXT, `imagePath` TEXT NOT NULL, `imageType` TEXT, `photoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` TEXT, `resolution` TEXT, `gpsCoordinates` TEXT, `gpsAccuracy` REAL NOT NULL, `gpsBearing` REAL, `stepsTaken` TEXT, `azimuth` TEXT, `cameraOrientation` TEXT, `flashLight` INTEGER NOT NULL, FOREIGN KEY(`surveyId`) REFERENCES `LandSurvey`(`surveyId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`treeMeasurementId`) REFERENCES `TMEntity`(`treeMeasurementId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE `UploadQueue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `activityId` INTEGER NOT NULL, `uploadJson` TEXT NOT NULL, `dataBytes` INTEGER NOT NULL, `type` TEXT NOT NULL, `forUpload` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL DEFAULT 0)",
            "CREATE UNIQUE INDEX `index_UploadQueue_uploadJson` ON `UploadQueue` (`uploadJson`)",
            "CREATE TABLE `TMEntity` (`activityId` INTEGER, `forestInventoryId` INTEGER, `measurementUUID` TEXT NOT NULL, `activityUUID` TEXT, `treeDiameter` REAL, `specie` TEXT, `manualSpecies` TEXT, `duration` INTEGER, `measurementType` TEXT, `treePolygon` TEXT, `cardPolygon` TEXT, `carbonDioxide` TEXT, `manualDiameter` TEXT, `stages` TEXT, `treeHealth` TEXT, `manualHeightMm` INTEGER, `comment` TEXT, `roiCircleFractions` TEXT, `treeMeasurementId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE UNIQUE INDEX `index_TMEntity_measurementUUID` ON `TMEntity` (`measurementUUID`)",
            "CREATE TABLE `ForestInventoryEntity` (`activityId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `forestInventoryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE `TreeSpecieEntity` (`id` INTEGER NOT NULL, `code` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `version` REAL NOT NULL, `latinName` TEXT NOT NULL, `trivialName` TEXT NOT NULL, `iconURL` TEXT NOT NULL, `agbBiomassFormula` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE `ActivityJSON` (`id` INTEGER NOT NULL, `dto` TEXT NOT NULL, `projectName` TEXT, `isDeleted` INTEGER NOT NULL, `plotBuffer` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE `PageOptionCrossRef` (`pageId` INTEGER NOT NULL, `optionId` INTEGER NOT NULL, PRIMARY KEY(`pageId`, `optionId`))",
            "CREATE TABLE `ProjectEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `projectStatus` TEXT NOT NULL, `organization` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE `GoNoGoZoneEntity` (`id` INTEGER NOT NULL, `projectID` INTEGER NOT NULL, `zone` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE `AppSessions` (`uuid` TEXT NOT NULL, `connectedToInternet` INTEGER NOT NULL, `userId` TEXT, `username` TEXT, `userPhone` TEXT, `appVersion` TEXT NOT NULL, `basicDeviceInfo` TEXT NOT NULL, `startTimeMillis` INTEGER NOT NULL, `endTimeMillis` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE `UIEventLogs` (`sessionId` INTEGER NOT NULL, `timestampMillis` INTEGER NOT NULL, `eventType` TEXT NOT NULL, `uiComponent` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE `DataUploadStats` (`sessionId` INTEGER NOT NULL, `objectUUID` TEXT NOT NULL, `objectType` TEXT NOT NULL, `networkResponseTimeMillis` INTEGER NOT NULL, `responseCode` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE `Notifications` (`id` TEXT NOT NULL, `userId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `clickAction` TEXT NOT NULL, `createdAt` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'version-46')",
        )
    }
}
