/*
 * Drives the activities tab, the summary hub and the review screen for a signed-in user. Before
 * MainActivity starts, the server's planned activities are fetched into the database, and
 * activity, photo and tree records are written directly through the app's repositories. Each test
 * then taps through Compose and checks the navigation destination, the database and the texts on
 * screen. It polls with waitUntil until the app's asynchronous work shows its result.
 */
package org.soldenex.soldenex.ui.activities

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.soldenex.soldenex.R
import org.soldenex.soldenex.db.models.LandSurveyEntity
import org.soldenex.soldenex.db.models.MetaData
import org.soldenex.soldenex.db.models.PhotoEntity
import org.soldenex.soldenex.db.models.TMEntity
import org.soldenex.soldenex.models.UserLocation
import org.soldenex.soldenex.network.models.ActivityDTO
import org.soldenex.soldenex.network.models.ConfigurationDTO
import org.soldenex.soldenex.network.models.OptionDTO
import org.soldenex.soldenex.network.models.PageDTO
import org.soldenex.soldenex.network.models.QuestionnaireDTO
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.repositories.landsurvey_repository.ILandSurveyRepository
import org.soldenex.soldenex.repositories.offline_activity_repository.IOfflineActivityRepository
import org.soldenex.soldenex.repositories.tm_repository.ITMRepository
import org.soldenex.soldenex.repositories.tm_repository.TMRepository
import org.soldenex.soldenex.testing.AppTest
import org.soldenex.soldenex.ui.landsurvey.tap

/**
 * The activities tab (list, delete), the summary hub of a planned (or ad hoc) activity and the
 * review of a finished one, from the app's start with a signed-in user.
 */
class ActivitiesTest : AppTest() {

    /**
     * Looked up through singleton() on each use, so it comes from the current test's application
     * graph.
     */
    private val repository get() = singleton<IDBMainRepository>()

    /** A planned land survey whose template asks one radio question before the photos. */
    private fun landSurveyWithQuestionnaire(id: Long, title: String): ActivityDTO {
        val planned = plannedActivity(id, "land_survey", title)
        // A single mandatory radio page. The tests tap its English label "Dark" and then wait for
        // the node to report Selected.
        val question = PageDTO(
            header = mapOf("en" to "Soil colour"),
            options = listOf(OptionDTO("dark", mapOf("en" to "Dark")), OptionDTO("red", mapOf("en" to "Red"))),
            pageType = "radio",
            description = mapOf("en" to "Pick the colour of the topsoil"),
            questionCode = "soil_colour",
            mandatory = true,
        )
        // The questionnaire id is 40 + id, so activity 1 gets questionnaire 41. The type
        // pre_questionnaire is what the hub test later reads back from the database.
        val questionnaire = QuestionnaireDTO(40 + id, 1, "pre_questionnaire", ConfigurationDTO(mapOf("en" to "Before"), listOf(question)))
        // Only the template's questionnaire list changes; every other field stays as
        // plannedActivity built it.
        return planned.copy(activityTemplate = planned.activityTemplate.copy(questionnaire = listOf(questionnaire)))
    }

    /** Signs in with the server's planned [activities] fetched into the database, as home does. */
    private fun signedInWith(vararg activities: ActivityDTO) = runBlocking {
        // The activities are registered on the server for phoneNumber before sign-in, and the
        // fetch runs after seedUser, so it uses the session seedUser stored.
        activities.forEach { server.state.addActivity(it, phoneNumber) }
        seedUser(User.SIGNED_IN)
        repository.fetchPlannedActivitiesFromBackend()
    }

    /** Starts the activity of planned activity [jsonId], as the summary hub and the measure tab do. */
    private fun start(jsonId: Long): Long = runBlocking { repository.insertActivityEntity(repository.getActivityJson(jsonId)) }

    /**
     * Finishes the activity in the database directly, without going through any screen.
     */
    private fun finish(activityId: Long) = runBlocking { singleton<IOfflineActivityRepository>().finishActivity(activityId) }

    /**
     * A land survey of [activityId] with a photo file at each of [corners] (lng, lat) and one soil
     * photo at [soil] (null for a photo saved without a GPS fix).
     */
    private fun landPhotos(activityId: Long, corners: List<Pair<Double, Double>>, soil: Pair<Double, Double>? = corners.first()): List<File> = runBlocking {
        val landSurveys = singleton<ILandSurveyRepository>()
        // The survey row comes first because every photo below refers to its id.
        val surveyId = landSurveys.insertLandSurvey(LandSurveyEntity(activityId, UUID.randomUUID(), null, 0, "Plot 1", false))
        // One land_photo per corner, then one soil_photo. Three corners give four photos with
        // indices 0 to 3.
        val shots = corners.map { it to "land_photo" } + (soil to "soil_photo")
        shots.mapIndexed { index, (corner, type) ->
            val file = File(app.filesDir, "photo_$activityId-$index.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
            // The pair is (lng, lat), so the second value is passed first. A null soil position
            // gives a photo with no location.
            val location = corner?.let { UserLocation(it.second.toString(), it.first.toString()) }
            val metaData = MetaData(null, "1280x960", location, 3f, null, null, null, null, false)
            // The photo carries the survey id and no tree-measurement id.
            repository.insertLandSurveyPhoto(PhotoEntity(surveyId, null, UUID.randomUUID(), UUID.randomUUID(), file.path, type, metaData))
            // The survey is marked completed only after all its photos are in, and the hub tests
            // then wait for the completed label.
            file
        }.also { repository.markLandSurveyAsCompleted(surveyId) }
    }

    /** A tree of [activityId] measured as [type] with [diameterMm], and its photo at a GPS fix. */
    private fun tree(activityId: Long, type: String, diameterMm: Double?) = runBlocking {
        val uuid = UUID.randomUUID()
        // The measurement's uuid is reused as the photo's second UUID and as the file name, which
        // links the photo to this tree; no file is written.
        val tm = TMEntity(activityId, null, uuid, null, diameterMm, null, null, 0L, type, null, null, null, null, null, null, null, null, null, null, null)
        // Called on the concrete TMRepository, so the cast fails if the graph binds another
        // implementation.
        val id = (singleton<ITMRepository>() as TMRepository).insertTreeMeasurement(tm)
        val metaData = MetaData(null, "1280x960", UserLocation("0.3", "32.0"), 3f, null, null, null, null, false)
        // Tree photos have no survey id and carry the measurement id returned by the insert.
        repository.insertLandSurveyPhoto(PhotoEntity(null, id, UUID.randomUUID(), uuid, File(app.filesDir, "$uuid.jpg").path, type, metaData))
    }

    /**
     * Checks for exact text without asserting, so waitUntil can poll it until the node appears.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun openActivitiesTab() {
        // Launches first, because the tab is tapped on MainActivity's first screen.
        launch()
        compose.onNodeWithText(app.getString(R.string.activities)).performClick()
        // guideFragment is the destination the activities tab opens. The idle that follows lets
        // the list load before the test checks it.
        waitUntil { navController.currentDestination?.id == R.id.guideFragment }
        idle()
    }

    @Test
    fun listShowsUnfinishedAndAllActivitiesFromTheDatabase() {
        signedInWith(plannedActivity(1, "land_survey", "Soil survey"), plannedActivity(2, "tree_survey", "Oak stand count"))
        // Activity 1 stays unfinished, while activity 2 is started and finished at once.
        start(1)
        finish(start(2))

        openActivitiesTab()

        compose.onNodeWithText("Soil survey").assertIsDisplayed()
        // The default list hides the finished activity; the "all" filter shows both.
        compose.onNodeWithText("Oak stand count").assertDoesNotExist()
        compose.onNodeWithText(app.getString(R.string.text_all)).performClick()
        idle()
        compose.onNodeWithText("Oak stand count").assertIsDisplayed()
        compose.onNodeWithText("Soil survey").assertIsDisplayed()
    }

    @Test
    fun deletingAnActivityRemovesItAndItsPhotos() {
        signedInWith(plannedActivity(1, "land_survey", "Soil survey"))
        val activityId = start(1)
        val photos = landPhotos(activityId, listOf(32.0 to 0.3, 32.001 to 0.3, 32.001 to 0.301))

        openActivitiesTab()
        // The first click hits the delete icon by its content description. The second hits the
        // confirm button that shows the same word as text.
        compose.onNodeWithContentDescription(app.getString(R.string.delete)).performClick()
        compose.onNodeWithText(app.getString(R.string.delete)).performClick()

        // Deletion finishes asynchronously, so the test polls the database until no activity is
        // left.
        waitUntil { runBlocking { repository.getAllActivities().isEmpty() } }
        // Every photo file written by landPhotos must have been removed from disk.
        assertTrue(photos.none { it.exists() })
        assertEquals(null, runBlocking { singleton<ILandSurveyRepository>().getLandSurveyWithPhotosByActivity(activityId) })
        // Lets the list pick up the deletion before the screen is checked.
        idle()
        compose.onNodeWithText("Soil survey").assertDoesNotExist()
    }

    @Test
    fun summaryHubOpensThePhotosStepOnlyOnceItsFormIsDone() {
        signedInWith(landSurveyWithQuestionnaire(1, "Soil survey"))
        start(1)
        openActivitiesTab()
        // The hub's step labels are built from the same strings the screen uses.
        val form = "${app.getString(R.string.text_part)} 1 - ${app.getString(R.string.text_form)}"
        val photos = "${app.getString(R.string.text_part)} 2 - ${app.getString(R.string.text_photos)}"

        compose.onNodeWithText("Soil survey").performClick()
        waitUntil { shows(photos) }
        // The photos step is tapped while the form is still open, and the test expects the hub not
        // to navigate away.
        compose.onNodeWithText(photos).performClick()
        idle()
        assertEquals(R.id.activitySummaryFragment, navController.currentDestination?.id)

        compose.onNodeWithText(form).performClick()
        waitUntil { navController.currentDestination?.id == R.id.questionnaireFragment }
        // The questionnaire screen's arguments must name the activity and the same questionnaire
        // the database holds for it.
        val arguments = navController.currentBackStackEntry!!.arguments!!
        val questionnaire = runBlocking { repository.getQuestionnaireWithPagesAndOptions(arguments.getLong("activityId")) }.single()
        assertEquals(questionnaire.questionnaire!!.questionnaireId, arguments.getLong("questionnaireId"))
        assertEquals("pre_questionnaire", questionnaire.questionnaire!!.type)
        waitUntil { shows("Dark") }
        compose.onNodeWithText("Dark").performClick()
        // The selection is applied asynchronously, so the test waits for Selected before pressing
        // finish.
        waitUntil { compose.onNodeWithText("Dark").fetchSemanticsNode().config.getOrNull(SemanticsProperties.Selected) == true }
        compose.onNodeWithText(app.getString(R.string.finish)).performClick()
        // Waits for both the return to the hub and the completed flag in the database.
        waitUntil {
            navController.currentDestination?.id == R.id.activitySummaryFragment &&
                runBlocking { repository.getQuestionnaireWithPagesAndOptions(arguments.getLong("activityId")) }.single().questionnaire!!.isCompleted
        }

        // Opened again from the list, the hub continues the same activity with its form done.
        navController.popBackStack()
        // Idles after popping so the list screen settles before it is checked.
        idle()
        waitUntil { navController.currentDestination?.id == R.id.guideFragment && shows("Soil survey") }
        compose.onNodeWithText("Soil survey").performClick()
        // The completed label means the reopened hub loaded the same activity with its form done.
        waitUntil { shows(app.getString(R.string.text_completed)) }
        compose.onNodeWithText(photos).performClick()
        waitUntil { navController.currentDestination?.id == R.id.requestCameraFragment }
        // With the form done, the photos step now opens the camera permission screen and names the
        // land-survey flow to continue with.
        assertEquals("land_survey", navController.currentBackStackEntry!!.arguments!!.getString("afterPermissions"))
    }

    @Test
    fun summaryHubFinishesALandSurveyAndTheDashboardLeavesNoWayBackToIt() {
        signedInWith(plannedActivity(1, "land_survey", "Soil survey"))
        val activityId = start(1)
        // The survey already has its photos and is marked completed, so the hub can show it as
        // completed and allow finishing.
        landPhotos(activityId, listOf(32.0 to 0.3, 32.001 to 0.3, 32.001 to 0.301))
        openActivitiesTab()

        compose.onNodeWithText("Soil survey").performClick()
        waitUntil { shows(app.getString(R.string.text_completed)) }
        // The button is matched by its literal text "FINISH".
        compose.onNodeWithText("FINISH").performClick()

        // Finishing moves to the land specification screen, and the activity row is polled until
        // it is flagged complete.
        waitUntil { navController.currentDestination?.id == R.id.landSpecificationFragment }
        waitUntil { runBlocking { repository.getActivityEntity(activityId) }.isComplete }

        // Home is then the only page, so back leaves the app instead of reopening the finished survey.
        tap(app.getString(R.string.text_continue_to_dashboard))
        waitUntil { navController.currentDestination?.id == R.id.homeFragment }
        // No previous entry means back from home has nowhere to go inside the app.
        assertNull(navController.previousBackStackEntry)
    }

    @Test
    fun finishOnTheSummaryHubOfAnActivityWithoutALandSurveyFinishesIt() {
        // An ad hoc land activity whose template asks only a questionnaire: its hub has a form and no photos step.
        val interview = landSurveyWithQuestionnaire(5, "Farm interview").let {
            // The subtype is still land from plannedActivity, so the activity is listed under the
            // land-survey choice of the measure tab.
            it.copy(frequency = "adhoc", activityTemplate = it.activityTemplate.copy(activityType = "questionnaire"))
        }
        signedInWith(interview)
        launch()
        // Ad hoc activities are started from the measure tab, not from the activities list.
        compose.onNodeWithText(app.getString(R.string.measure)).performClick()
        waitUntil { navController.currentDestination?.id == R.id.startAdHocActivityFragment }
        compose.onNodeWithText(app.getString(R.string.text_land_survey)).performClick()
        waitUntil { shows("Farm interview") }
        compose.onNodeWithText("Farm interview").performClick()
        waitUntil { navController.currentDestination?.id == R.id.activitySummaryFragment }

        val form = "${app.getString(R.string.text_part)} 1 - ${app.getString(R.string.text_form)}"
        waitUntil { shows(form) }
        compose.onNodeWithText(form).performClick()
        waitUntil { navController.currentDestination?.id == R.id.questionnaireFragment && shows("Dark") }
        compose.onNodeWithText("Dark").performClick()
        waitUntil { compose.onNodeWithText("Dark").fetchSemanticsNode().config.getOrNull(SemanticsProperties.Selected) == true }
        compose.onNodeWithText(app.getString(R.string.finish)).performClick()
        waitUntil { navController.currentDestination?.id == R.id.activitySummaryFragment && shows(app.getString(R.string.text_completed)) }
        // runCatching turns the failed assertion into false, so waitUntil keeps polling until
        // FINISH is enabled instead of failing on the first try.
        waitUntil { runCatching { compose.onNodeWithText("FINISH").assertIsEnabled() }.isSuccess }
        compose.onNodeWithText("FINISH").performClick()

        // Exactly one completed activity in the database shows the finish took effect.
        waitUntil { runBlocking { repository.countCompletedActivities() } == 1 }
        // Unlike the land survey with photos, this hub stays on screen after finishing.
        assertEquals(R.id.activitySummaryFragment, navController.currentDestination?.id)
    }

    @Test
    fun reviewShowsTheFiguresOfAFinishedLandSurveyWhoseSoilPhotoHasNoGpsFix() {
        signedInWith(plannedActivity(1, "land_survey", "Soil survey"))
        val activityId = start(1)
        // About 111 m by 111 m near the equator: some 1.24 ha.
        landPhotos(activityId, listOf(32.0 to 0.3, 32.001 to 0.3, 32.001 to 0.301, 32.0 to 0.301), soil = null)
        // Finished activities appear only under the "all" filter, so the test switches to it
        // before opening the review.
        finish(activityId)
        openActivitiesTab()

        compose.onNodeWithText(app.getString(R.string.text_all)).performClick()
        idle()
        compose.onNodeWithText("Soil survey").performClick()
        waitUntil { navController.currentDestination?.id == R.id.activityReviewFragment }
        // The figures come after the first frame; waitForIdle lets Compose draw the frames that show them.
        waitUntil { compose.waitForIdle(); screenTexts().any { it.endsWith(" ha") } }

        val texts = screenTexts()
        // Takes the first text ending in " ha". For example, "1.24 ha" parses to 1.24, which is
        // checked within 0.01.
        val area = texts.first { it.endsWith(" ha") }.removeSuffix(" ha").toDouble()
        assertEquals(1.24, area, 0.01)
        // In tree order each figure follows its label, so the text after the label is its value.
        // The review counts 4 corners here.
        assertEquals("4", texts[texts.indexOf(app.getString(R.string.text_number_of_corners)) + 1])
        // The soil photo counts as 1 even though it was saved without a GPS fix.
        assertEquals("1", texts[texts.indexOf(app.getString(R.string.text_soil_photo)) + 1])
        // The total-measurements figure belongs to tree surveys and is absent from a land survey's
        // review.
        assertFalse(texts.contains(app.getString(R.string.text_total_measurements)))
    }

    @Test
    fun reviewOfATreeSurveyCountsAcceptedTreesAndAveragesTheMeasuredDiameters() {
        signedInWith(plannedActivity(2, "tree_survey", "Oak stand count"))
        val activityId = start(2)
        // Four records: two with diameters (300 and 500 mm), one tree_evidence without a diameter,
        // and one ground_cover.
        tree(activityId, "tree_measurement_auto", 300.0)
        tree(activityId, "tree_evidence", 500.0)
        tree(activityId, "tree_evidence", null)
        tree(activityId, "ground_cover", null)
        finish(activityId)
        openActivitiesTab()

        compose.onNodeWithText(app.getString(R.string.text_all)).performClick()
        idle()
        compose.onNodeWithText("Oak stand count").performClick()
        val average = app.getString(R.string.text_average_diameter)
        waitUntil { compose.waitForIdle(); screenTexts().contains(average) }

        val texts = screenTexts()
        // The expected total is 3, so the ground_cover record is left out. The expected average is
        // (300 + 500) / 2 = 400 mm = 40.00 cm, so the null diameter is left out of the mean.
        assertEquals("3", texts[texts.indexOf(app.getString(R.string.text_total_measurements)) + 1])
        assertEquals("2", texts[texts.indexOf(app.getString(R.string.text_successful_measurements)) + 1])
        assertEquals("40.00 cm", texts[texts.indexOf(average) + 1])
    }
}
