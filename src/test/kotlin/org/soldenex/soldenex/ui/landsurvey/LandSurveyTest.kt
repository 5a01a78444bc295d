package org.soldenex.soldenex.ui.landsurvey

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.soldenex.soldenex.R
import org.soldenex.soldenex.network.models.ActivityDTO
import org.soldenex.soldenex.repositories.landsurvey_repository.ILandSurveyRepository
import org.soldenex.soldenex.repositories.main_repository.IMainRepository
import org.soldenex.soldenex.testing.AppTest
import org.soldenex.soldenex.testing.ShadowLocationServices
import org.soldenex.soldenex.ui.confirmimage.ConfirmImageViewModel

/** Whether a node with [text] is shown. */
internal fun AppTest.shows(text: String) = runCatching { compose.onNodeWithText(text).assertExists() }.isSuccess

/**
 * Taps the Compose node with [text] through its click action (a button below the fold of
 * Robolectric's small screen takes no touch), else by a touch.
 */
internal fun AppTest.tap(text: String) {
    // The node can appear only after a recomposition, so wait for it first.
    waitUntil { shows(text) }
    val node = compose.onNodeWithText(text)
    // The semantics action fails on a node that has no click action, and only then is a touch
    // tried.
    runCatching { node.performSemanticsAction(SemanticsActions.OnClick) }.onFailure { node.performClick() }
    idle()
}

/**
 * Fails with a NullPointerException when no fragment is shown.
 */
internal fun AppTest.view(id: Int): View = fragment!!.requireView().findViewById(id)

/** Waits until [destination] is the current screen and its view is made. */
internal fun AppTest.at(destination: Int) {
    waitUntil { navController.currentDestination?.id == destination }
    idle()
}

/**
 * Starts the ad hoc land survey [survey] from the Measure tab as a signed-in user with location
 * and camera allowed, and walks its summary hub, preparation, tips and photo instructions up to
 * the go/no-go zones screen (the survey has a plot), once home's sync has stored [zones] zones of
 * its project.
 */
internal fun AppTest.walkToGoNoGoZones(survey: ActivityDTO, zones: Int = 0) {
    AppTest.server.state.addActivity(survey, phoneNumber)
    seedUser(AppTest.User.SIGNED_IN)
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)
    launch()
    val projectId = survey.activityTemplate.projectId
    // With the default of 0 zones this check passes at once. With more, it holds the walk until
    // the sync has stored them.
    waitUntil { runBlocking { singleton<IMainRepository>().countGoNoGoZonesByProjectId(projectId) } >= zones }
    tap(app.getString(R.string.measure))
    at(R.id.startAdHocActivityFragment)
    tap(app.getString(R.string.text_land_survey))
    // getValue throws if the survey's title has no "en" entry.
    tap(survey.title.getValue("en"))
    at(R.id.activitySummaryFragment)
    tap("${app.getString(R.string.text_part)} 2 - ${app.getString(R.string.text_photos)}")
    at(R.id.landSurveyPrepFragment)
    // This button is a View, not a Compose node, so it is clicked directly.
    view(R.id.btn_start_land_photos).performClick()
    at(R.id.landSurveyTipsFragment)
    tap(app.getString(R.string.text_continue))
    // soilPhotoRequired is nullable, and null skips the soil instructions just as false does.
    if (survey.configuration.soilPhotoRequired == true) {
        at(R.id.soilPhotoInstructionsFragment)
        tap(app.getString(R.string.text_continue))
    }
    at(R.id.landPhotoInstructionsFragment)
    view(R.id.btn_continue).performClick()
    at(R.id.goNoGoZonesFragment)
}

/**
 * The land survey from the app's start: soil photo, land-corner photos at GPS fixes fed to
 * the fused location provider, the confirm screen's retake, and the area of the corners' polygon.
 */
class LandSurveyTest : AppTest() {

    /**
     * The ad hoc frequency is what lists the survey under Measure's ad hoc start.
     */
    private val survey = plannedActivity(3, "land_survey", "Boundary walk").copy(frequency = "adhoc")

    /**
     * The id is read from the activity-scoped view model. It throws until a survey has been
     * started.
     */
    private val surveyId get() = ViewModelProvider(activity)[LandSurveyViewModel::class.java].surveyId!!

    /**
     * first() takes the flow's current count and does not wait for changes.
     */
    private fun landPhotoCount() = runBlocking { singleton<ILandSurveyRepository>().getNumberOfLandPhotos(surveyId).first() }

    private fun fix(lat: Double, lng: Double, accuracy: Float = 4f) {
        ShadowLocationServices.gpsFix(lat, lng, accuracy)
        // The idle delivers the fix to the location listeners before the caller goes on.
        idle()
    }

    /** From the zones screen (with a fix) to the camera. */
    private fun openCamera() {
        // The zones screen needs a fix before Continue leads to the camera.
        fix(0.3005, 32.0005)
        tap(app.getString(R.string.text_continue))
        at(R.id.landSurveyCamera)
    }

    /** Takes a photo at the fix ([lat], [lng]) and waits until the confirm screen shows that photo. */
    private fun shootAt(lat: Double, lng: Double) {
        fix(lat, lng)
        // The shutter is enabled only after a fix arrives.
        waitUntil { view(R.id.takePictureButton).isEnabled }
        view(R.id.takePictureButton).performClick()
        at(R.id.confirmImageFragment)
        val latest = runBlocking { singleton<ILandSurveyRepository>().getLatestLandPhoto(surveyId) }!!
        val confirm = ViewModelProvider(activity)[ConfirmImageViewModel::class.java]
        // Without this wait, the confirm screen could still be showing the previous photo.
        waitUntil { confirm.confirmImageUIState.value.photo?.photoId == latest.photoId }
        idle()
    }

    private fun nextPhoto(button: Int) {
        tap(app.getString(button))
        at(R.id.landSurveyCamera)
    }

    @Test
    fun fourCornerPhotosGiveTheAreaOfTheirPolygonAndARetakenPhotoIsNotCounted() {
        walkToGoNoGoZones(survey)
        openCamera()
        shootAt(0.3005, 32.0005)
        nextPhoto(R.string.take_land_photo)

        // About 111 m by 111 m near the equator: some 1.24 ha. A stray third photo is retaken.
        shootAt(0.3, 32.0)
        nextPhoto(R.string.take_next)
        shootAt(0.3, 32.001)
        nextPhoto(R.string.take_next)
        shootAt(0.305, 32.003)
        assertEquals(3, landPhotoCount())
        tap(app.getString(R.string.retake))
        at(R.id.landSurveyCamera)
        // A retake deletes the latest land photo, so the count drops from 3 to 2.
        waitUntil { landPhotoCount() == 2 }
        // The title names the photo to be taken next, which is number 3 again.
        waitUntil { (view(R.id.photoTitleTextView) as TextView).text.toString() == app.getString(R.string.land_photos_count, 3) }
        shootAt(0.301, 32.001)
        nextPhoto(R.string.take_next)
        shootAt(0.301, 32.0)
        assertEquals(4, landPhotoCount())

        tap(app.getString(R.string.finish_land_spec))
        at(R.id.activitySummaryFragment)
        // FINISH is enabled only once the stored survey is marked completed.
        waitUntil { runBlocking { singleton<ILandSurveyRepository>().getLandSurveyWithPhotosById(surveyId) }.landSurvey.isCompleted }
        waitUntil { runCatching { compose.onNodeWithText("FINISH").assertIsEnabled() }.isSuccess }
        tap("FINISH")
        at(R.id.landSpecificationFragment)
        waitUntil { compose.waitForIdle(); screenTexts().any { it.endsWith(" ha") } }
        val area = screenTexts().first { it.endsWith(" ha") }.removeSuffix(" ha").toDouble()
        // The tolerance of 0.01 ha covers the rounding in the shown area.
        assertEquals(1.24, area, 0.01)
    }

    @Test
    fun theShutterToleratesFourInaccurateFixesAndTheFifthOpensTheGpsModal() {
        walkToGoNoGoZones(survey)
        openCamera()
        val shutter = view(R.id.takePictureButton)
        val modal = view(R.id.gpsModal)
        assertTrue(shutter.isEnabled)

        // 40 m is worse than the activity's 25 m threshold; each fix is some 11 m from the last.
        for (i in 1..4) fix(0.3005 + i * 0.0001, 32.0005, accuracy = 40f)
        assertTrue(shutter.isEnabled)
        assertEquals(View.GONE, modal.visibility)
        // The fifth inaccurate fix in a row disables the shutter and shows the modal.
        fix(0.3010, 32.0005, accuracy = 40f)
        assertFalse(shutter.isEnabled)
        assertEquals(View.VISIBLE, modal.visibility)

        // One accurate fix, at the default 4 m, undoes it.
        fix(0.3011, 32.0005)
        assertTrue(shutter.isEnabled)
        assertEquals(View.GONE, modal.visibility)
    }
}
