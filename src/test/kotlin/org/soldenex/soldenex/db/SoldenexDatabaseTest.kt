/*
 * Exercises the DAOs of the database that AppModule builds, one area per test: activities and
 * their JSON, planned and ad hoc plots, the upload queue, tree and land measurements with photos,
 * questionnaires, notifications, offline maps, projects and app sessions. A database is opened
 * before each test and closed after it. Private helpers at the bottom build an activity, a tree
 * measurement, a photo and a notification with fixed values. The internal activityDto builds an
 * activity in the form the server sends.
 */
package org.soldenex.soldenex.db

import android.app.Application
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import java.time.LocalDate
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.soldenex.soldenex.db.models.ActivityJsonEntity
import org.soldenex.soldenex.db.models.GoNoGoZoneEntity
import org.soldenex.soldenex.db.models.GoNoGoZoneModel
import org.soldenex.soldenex.db.models.LandSurveyEntity
import org.soldenex.soldenex.db.models.MetaData
import org.soldenex.soldenex.db.models.NotificationData
import org.soldenex.soldenex.db.models.NotificationEntity
import org.soldenex.soldenex.db.models.OfflineMapEntity
import org.soldenex.soldenex.db.models.OptionEntity
import org.soldenex.soldenex.db.models.PageEntity
import org.soldenex.soldenex.db.models.PhotoEntity
import org.soldenex.soldenex.db.models.ProjectEntity
import org.soldenex.soldenex.db.models.QuestionnaireEntity
import org.soldenex.soldenex.db.models.TMEntity
import org.soldenex.soldenex.db.models.UploadQueueEntity
import org.soldenex.soldenex.db.models.UserInputEntity
import org.soldenex.soldenex.db.models.mappers.ActivityDtoToEntityMapper
import org.soldenex.soldenex.di.AppModule
import org.soldenex.soldenex.models.Organization
import org.soldenex.soldenex.models.UIEvent
import org.soldenex.soldenex.models.UserLocation
import org.soldenex.soldenex.models.ZoneProject
import org.soldenex.soldenex.network.models.ActivityConfigurationDTO
import org.soldenex.soldenex.network.models.ActivityDTO
import org.soldenex.soldenex.network.models.ActivityTemplateDTO

/**
 * Each DAO's main use against the database as the app builds it (AppModule), plus the rules of
 * the activity and upload queue queries.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SoldenexDatabaseTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * Set in openDatabase before every test and closed in closeDatabase after it.
     */
    private lateinit var db: SoldenexDatabase

    @Before
    fun openDatabase() {
        // Opened through the same builder the app uses, so the tests run against the app's real
        // schema.
        db = AppModule.providesSoldenexDatabase(context)
    }

    @After
    fun closeDatabase() {
        db.close()
    }

    @Test
    fun startedActivityIsReadWithItsJsonAndListedAsUnfinishedUntilCompleted() = runBlocking {
        // JSON id 7, a one-time land survey titled Plot North; its title is stored under en-GB.
        val dto = activityDto(7, "onetime", "land", "land_survey", "Plot North")
        db.activityDao.insertOrUpdateActivityJson(ActivityJsonEntity(7, dto, projectName = "Reforest"))
        // insertActivity returns the generated activityId, and every query below uses it.
        val activityId = db.activityDao.insertActivity(ActivityDtoToEntityMapper().toEntity(7, dto))

        val stored = db.activityDao.getActivityEntityAndJson(activityId)!!
        assertEquals("land_survey", stored.entity.template.activityType)
        assertEquals(mapOf("en-GB" to "Plot North"), stored.entity.title)
        assertEquals("Reforest", stored.json!!.projectName)
        assertEquals(dto, stored.json!!.dto)
        // The paging source is loaded directly with a refresh of 20 items and no key, as a pager's
        // first load is. The cast fails if it returns an error instead of a page.
        val page = db.activityDao.getAllUnfinishedActivitiesPaged()
            .load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(activityId), page.data.map { it.entity.activityId })
        assertEquals(1, db.activityDao.countUnfinishedActivitiesByType("land_survey"))

        // Completing the activity moves it out of the unfinished count and into the completed
        // queries, with the given end date stored as is.
        db.activityDao.setActivityEndDateAndMarkAsCompleted(activityId, "2024-05-01T10:00:00Z")

        assertEquals(0, db.activityDao.countUnfinishedActivitiesByType("land_survey"))
        assertEquals(1, db.activityDao.countUnresolvedCompletedActivities())
        assertEquals("2024-05-01T10:00:00Z", db.activityDao.getAllCompletedActivities().single().endDate)
    }

    @Test
    fun plannedPlotsFollowTheirDateWindowAndAdhocSurveysTheirDeletedFlag() = runBlocking {
        // Dates are taken relative to today, so the window checks hold on any run date. Plot 1
        // spans today, plot 2 starts in a week and plot 3 ended two days ago.
        val today = LocalDate.now()
        val dao = db.activityDao
        dao.insertOrUpdateActivityJson(ActivityJsonEntity(1, activityDto(1, "onetime", "land", "land_survey", "Mango hill", today.minusDays(1), today.plusDays(1))))
        dao.insertOrUpdateActivityJson(ActivityJsonEntity(2, activityDto(2, "onetime", "land", "land_survey", "Mango valley", today.plusDays(7), null)))
        dao.insertOrUpdateActivityJson(ActivityJsonEntity(3, activityDto(3, "onetime", "land", "land_survey", "Old plot", today.minusDays(9), today.minusDays(2))))
        dao.insertOrUpdateActivityJson(ActivityJsonEntity(4, activityDto(4, "adhoc", "tree", "tree_survey", "Tree count")))
        dao.insertOrUpdateActivityJson(ActivityJsonEntity(5, activityDto(5, "adhoc", "land", "land_survey", "Soil check")))

        // Only plot 1's window contains today: plot 2 has not started yet and plot 3 has already
        // ended.
        assertEquals(listOf(1L), dao.getAllAssignedPlannedActivityPlots().map { it.id })
        // The search on Mango finds plot 2 as well, even though its window has not begun.
        assertEquals(setOf(1L, 2L), dao.searchPlots("Mango").map { it.id }.toSet())
        assertEquals(listOf(4L), dao.getAllAdhocTreeSurveys().map { it.id })
        assertEquals(listOf(5L), dao.getAdhocLandSurveys().first().map { it.id })

        // Sets the JSON row's deleted flag; the row is kept, but the ad hoc tree survey query no
        // longer lists it.
        dao.markActivityJsonAsDeleted(4)

        assertTrue(dao.getAllAdhocTreeSurveys().isEmpty())
        // Returns 2 before 1 and leaves out plot 3, whose window has ended.
        assertEquals(listOf(2L, 1L), dao.getNextTwoOneTimeActivities().first().map { it.jsonEntity.id })
    }

    @Test
    fun uploadQueueKeepsOneRowPerPayloadStopsRetryingAfterThreeFailuresAndDropsUploadedRows() = runBlocking {
        val dao = db.activityDao
        val activityId = startActivity(11, "tree_survey")
        // One payload of type tree_survey whose JSON id is a1, counted as 11 bytes.
        val item = UploadQueueEntity(activityId, """{"id":"a1"}""", 11, "tree_survey", true)
        dao.insertUploadQueueEntityIfNotExists(item)
        // The second insert of the same payload adds no row; single() below would fail if it did.
        dao.insertUploadQueueEntityIfNotExists(item)
        val queued = dao.getUploadQueueBatch(20).single()
        // With one row, the queue total is that row's 11 bytes.
        assertEquals(11L, dao.getTotalBytesToUploadInQueue())
        // The row is found by the id inside its JSON, a1, together with its type.
        assertEquals(queued.id, dao.checkIfItemIsInUploadQueue("a1", "tree_survey")!!.id)

        // After three failures the row is no longer offered for retry.
        repeat(3) { dao.incrementUploadQueueItemRetryCount(queued.id) }
        assertTrue(dao.getFailedUploadsToRetry().isEmpty())

        dao.markQueueEntityAsUploaded(activityId, queued.id)
        // Marking the row uploaded removes it, so nothing is left to sync.
        assertEquals(0, dao.getNumberOfItemsToSync().first())
    }

    @Test
    fun treeMeasurementIsStoredWithItsPhotoAndReadBackTogether() = runBlocking {
        // one_tree is not land_survey, so startActivity gives it the tree subtype.
        val activityId = startActivity(21, "one_tree")
        val measurement = treeMeasurement(activityId)
        // The photo is built with a null treeMeasurementId; the insert links it to the measurement
        // it stores alongside.
        db.measurementDao.insertTreeMeasurementAndPhoto(measurement, photo(surveyId = null, type = "tree_evidence", measurementUUID = measurement.measurementUUID))
        // A second measurement of the same activity, stored without a photo.
        db.measurementDao.insertTreeMeasurement(treeMeasurement(activityId))

        val withPhotos = db.measurementDao.getTMsWithPhotos(activityId).associateBy { it.treeMeasurement.measurementUUID }
        val photo = withPhotos.getValue(measurement.measurementUUID).photos.single()
        // The photo holds the generated treeMeasurementId of its measurement, although it was
        // built without one.
        assertEquals(withPhotos.getValue(measurement.measurementUUID).treeMeasurement.treeMeasurementId, photo.treeMeasurementId)
        // The coordinates kept in the photo's metadata come back as an equal UserLocation.
        assertEquals(UserLocation("1.5", "36.8"), photo.metaData.gpsCoordinates)
        // Only the measurement with a photo is queued for upload.
        val queued = db.measurementDao.getTreeMeasurementAndPhotoList(activityId, 10, 0)
        // Reads a page of 10 from offset 0.
        assertEquals(listOf(measurement.measurementUUID), queued.map { it.measurement.measurementUUID })
        // Both measurements count, the one without a photo included.
        assertEquals(2, db.measurementDao.countTreeMeasurementsForActivity(activityId))

        val withoutFix = treeMeasurement(activityId)
        db.measurementDao.insertTreeMeasurementAndPhoto(withoutFix, photo(null, "tree_evidence", withoutFix.measurementUUID, location = null))
        // A photo stored without a location reads back with null coordinates.
        assertNull(db.measurementDao.getTreePhoto(withoutFix.measurementUUID)!!.metaData.gpsCoordinates)
    }

    @Test
    fun landSurveyPhotosAreCountedByType() = runBlocking {
        val activityId = startActivity(31, "land_survey")
        // Survey Plot A, sequence 1; insertLandSurvey returns its generated surveyId.
        val surveyId = db.landSurveyDao.insertLandSurvey(LandSurveyEntity(activityId, UUID.randomUUID(), null, 1, "Plot A"))
        db.landSurveyDao.insertPhoto(photo(surveyId, "land_photo"))
        db.landSurveyDao.insertPhoto(photo(surveyId, "soil_photo"))
        // insertPhoto returns the new photoId, which is used below to check ordering.
        val lastLandPhotoId = db.landSurveyDao.insertPhoto(photo(surveyId, "land_photo"))

        val survey = db.landSurveyDao.getLandSurveyWithPhotosByActivity(activityId)
        assertEquals(surveyId, survey.landSurvey.surveyId)
        assertEquals(3, survey.photos.size)
        // Of the three photos, one is soil_photo and two are land_photo.
        assertEquals(1, db.landSurveyDao.countLandSurveySoilPhotos(surveyId))
        assertEquals(2, db.landSurveyDao.getNumberOfLandPhotos(surveyId).first())
        // The newest land photo comes first in descending order.
        assertEquals(lastLandPhotoId, db.landSurveyDao.getLandPhotosInDescendingOrder(surveyId).first().photoId)
    }

    @Test
    fun questionnaireAnswersAreStoredPerPage() = runBlocking {
        val dao = db.questionnaireDao
        val activityId = startActivity(41, "land_survey")
        // Remote questionnaire 900 of project 3 for the activity; the returned id ties the pages
        // below to it.
        val questionnaireId = dao.insertQuestionnaire(QuestionnaireEntity(activityId, 900, 3, "pre_questionnaire"))
        // A null page id lets the database generate it, and insertPage returns that id for the
        // options below.
        val choicePage = dao.insertPage(PageEntity(null, questionnaireId, "radio", "soil", mapOf("en" to "Soil?"), emptyMap(), true))
        val textPage = dao.insertPage(PageEntity(null, questionnaireId, "text", "notes", mapOf("en" to "Notes"), emptyMap(), false))
        val dry = dao.insertOption(OptionEntity(null, choicePage, "dry", false, mapOf("en" to "Dry")))
        dao.insertOption(OptionEntity(null, choicePage, "wet", false, mapOf("en" to "Wet")))
        // The text page starts with no response; updateUserInput below fills it by page id.
        dao.insertUserInput(UserInputEntity(null, textPage, questionnaireId, null, emptyMap()))

        // Selects dry; wet stays unselected, so only dry is returned as an answer.
        dao.updateOption(dry, true)
        dao.updateUserInput(textPage, "Sandy")
        dao.markQuestionnaireAsCompleted(questionnaireId)

        val questionnaire = dao.getQuestionnaireWithPagesAndOptions(activityId).single()
        assertTrue(questionnaire.questionnaire.isCompleted)
        // Pages come back in insertion order: the choice page has two options and the text page
        // none.
        assertEquals(listOf(2, 0), questionnaire.pages.map { it.options.size })
        assertEquals(listOf("dry"), dao.getPageAnswers(choicePage).map { it.code })
        assertEquals("Sandy", dao.getPageOptionInputByPageId(textPage).single().userInput!!.userResponse)
    }

    @Test
    fun readingANotificationMarksItRead() = runBlocking {
        val dao = db.notificationsDao
        // Timestamps 1000 and 2000 fix the order checked below.
        dao.insertNotification(notification("n1", 1_000))
        dao.insertNotification(notification("n2", 2_000))

        // Marks n1 read and returns the row as updated, so isRead is already true.
        val read = dao.updateAndReturnNotification("n1")!!

        assertTrue(read.isRead)
        assertEquals(1, dao.countUnreadNotifications())
        // Newest first: n2 at 2000 comes before n1 at 1000.
        assertEquals(listOf("n2", "n1"), dao.getAllNotifications().first().map { it.id })
        assertEquals(mapOf("en" to "Body n1"), read.notificationData.body)
    }

    @Test
    fun archivedOfflineMapIsListedAsDeletedUntilRestored() = runBlocking {
        val dao = db.offlineMapDao
        // insertOfflineMap returns the generated mapId used to restore the map.
        val mapId = dao.insertOfflineMap(OfflineMapEntity("region-1", "North", 1_700_000_000_000))

        // Flags the map named North with 1. The active list then hides it, and the deleted query
        // for flag 1 returns it.
        dao.updateOfflineMap("North", 1)
        assertTrue(dao.getAllOfflineMaps().isEmpty())
        assertEquals(listOf(mapId), dao.getAllDeletedOfflineMaps(1).map { it.mapId })

        // Restoring works by mapId; setting the flag back to 0 returns the map to the active list.
        dao.restoreOfflineMap(mapId, 0)
        assertEquals(listOf("region-1"), dao.getAllOfflineMaps().map { it.id })
    }

    @Test
    fun projectsAndTheirZonesAreStored() = runBlocking {
        // The organization is stored inside the project entity and must read back equal.
        val organization = Organization(1, "Green Org", "KE", null, "active", null, null)
        db.projectsDao.insertProjectEntity(ProjectEntity(5, "Green Belt", "active", organization))
        val zone = GoNoGoZoneModel(8, true, "POLYGON", "nogo", "zone", 5, ZoneProject(5, "Green Belt", "active", 1, "", ""))
        // The zone model is stored inside the entity and compared whole after reading.
        db.projectsDao.insertGoNoGoZone(GoNoGoZoneEntity(8, 5, zone))

        // The lookup matches the partial name Belt against Green Belt.
        assertEquals(organization, db.projectsDao.getProjectEntityByProjectName("Belt")!!.organization)
        assertEquals(1, db.projectsDao.countGoNoGoZonesByProjectId(5))
        assertEquals(zone, db.projectsDao.getGoNoGoZones().single().zone)
    }

    @Test
    fun appSessionIsClosedWhenTheNextStartsAndKeepsItsEvents() = runBlocking {
        val preferences = org.soldenex.soldenex.domain.preferences.DatastorePreferences(AppModule.providesDatastoreFactory(context))
        // Sessions are written to the database's appSessionDao.
        val sessions = AppSessionRoomDataSource(context, preferences, db.appSessionDao)
        sessions.startNewAppSession()
        sessions.logSessionUIEvent(UIEvent.click("finish"))
        // The session just started is still open, so no session has ended yet.
        assertTrue(sessions.getEndedAppSessions().first().isEmpty())

        // Starting the next session ends the previous one.
        sessions.startNewAppSession()

        val ended = sessions.getEndedAppSessions().first().single()
        // The click logged during the first session stays with it after it ends.
        assertEquals(listOf("finish"), sessions.getAppSessionUIEventLogs(ended.id).first().map { it.componentName })
        // Deleting the session's data removes it from the ended list.
        sessions.deleteSessionData(ended.id)
        assertTrue(sessions.getEndedAppSessions().first().isEmpty())
    }

    /**
     * land_survey gets the land subtype and any other type gets tree. A JSON row is written first
     * and then the mapped entity, and the generated activityId is returned.
     */
    private suspend fun startActivity(jsonId: Long, type: String): Long {
        val dto = activityDto(jsonId, "adhoc", if (type == "land_survey") "land" else "tree", type, "Activity $jsonId")
        db.activityDao.insertOrUpdateActivityJson(ActivityJsonEntity(jsonId, dto))
        return db.activityDao.insertActivity(ActivityDtoToEntityMapper().toEntity(jsonId, dto))
    }

    /**
     * Each call gets a new random measurementUUID, so several measurements of one activity never
     * clash on it; diameter 31.5 and species acacia are fixed.
     */
    private fun treeMeasurement(activityId: Long) = TMEntity(
        activityId, null, UUID.randomUUID(), null, 31.5, "acacia", null, 1200L, "tree_evidence",
        null, null, "0.4", null, null, "good", null, null, null, null, null,
    )

    /**
     * Land photos pass their surveyId; tree photos pass null and their measurement's UUID. The
     * location defaults to a fix at 1.5, 36.8, and null gives a photo without coordinates.
     */
    private fun photo(surveyId: Long?, type: String, measurementUUID: UUID? = null, location: UserLocation? = UserLocation("1.5", "36.8")) = PhotoEntity(
        surveyId, null, UUID.randomUUID(), measurementUUID, "/photos/${UUID.randomUUID()}.jpg", type,
        MetaData("2024-05-01T10:00:00Z", "1000,750", location, 4.5f, null, null, null, null, false),
    )

    /**
     * Notifications of user 3 with English title and body built from the id, so each one can be
     * told apart when read back.
     */
    private fun notification(id: String, timestamp: Long) = NotificationEntity(
        id, 3, timestamp, notificationData = NotificationData(mapOf("en" to "Title $id"), mapOf("en" to "Body $id"), "open", "2024-05-01"),
    )
}

/**
 * A remote activity as the server sends it; dates are ISO dates.
 */
internal fun activityDto(
    id: Long,
    frequency: String,
    subtype: String,
    activityType: String,
    title: String,
    startDate: LocalDate? = null,
    endDate: LocalDate? = null,
) = ActivityDTO(
    id = id,
    title = mapOf("en-GB" to title),
    description = mapOf("en-GB" to "About $title"),
    frequency = frequency,
    subtype = subtype,
    status = "active",
    startDate = startDate?.toString(),
    endDate = endDate?.toString(),
    projectName = null,
    activityTemplate = ActivityTemplateDTO(id * 10, null, activityType, 3, emptyList()),
    configuration = ActivityConfigurationDTO(
        null, null, null, null, null, null, null, null, null, null, null, null, null,
    ),
    plot = null,
)
