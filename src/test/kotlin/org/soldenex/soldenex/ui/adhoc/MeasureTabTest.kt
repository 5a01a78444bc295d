package org.soldenex.soldenex.ui.adhoc

import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.soldenex.soldenex.R
import org.soldenex.soldenex.network.models.ActivityDTO
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.repositories.tm_repository.ITMRepository
import org.soldenex.soldenex.testing.AppTest
import org.soldenex.soldenex.ui.treemeasurement.TMViewModel

/**
 * The measure tab, from the app's start with a signed-in user: an ad hoc activity picked on it
 * starts on its first screen. Its pages navigate from Compose effects after a database call, so
 * the effects resume on the main thread here, as on a device.
 */
class MeasureTabTest : AppTest() {

    /**
     * Queued rather than run at once, so effects run only when the main looper is advanced.
     */
    override val effects = StandardTestDispatcher()

    private val repository get() = singleton<IDBMainRepository>()

    /** Signs in with the server's ad hoc [activity] fetched into the database and opens the measure tab. */
    private fun openMeasureTab(activity: ActivityDTO) {
        // Forced to ad hoc, whatever the given activity, so the measure tab lists it.
        server.state.addActivity(activity.copy(frequency = "adhoc"), phoneNumber)
        seedUser(User.SIGNED_IN)
        runBlocking { repository.fetchPlannedActivitiesFromBackend() }
        launch()
        compose.onNodeWithText(app.getString(R.string.measure)).performClick()
        waitUntil { navController.currentDestination?.id == R.id.startAdHocActivityFragment }
    }

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aLandSurveyStartsOnItsSummaryHub() {
        openMeasureTab(plannedActivity(3, "land_survey", "Quick soil check"))

        compose.onNodeWithText(app.getString(R.string.text_land_survey)).performClick()
        waitUntil { shows("Quick soil check") }
        compose.onNodeWithText("Quick soil check").performClick()

        waitUntil { navController.currentDestination?.id == R.id.activitySummaryFragment }
        // The hub gets the planned activity's json id, 3, not a started activity's id.
        assertEquals(3L, navController.currentBackStackEntry!!.arguments!!.getLong("activityJsonId"))
    }

    @Test
    fun aTreeSurveyStartsWithANewInventoryAtTheLocationGate() {
        openMeasureTab(plannedActivity(4, "tree_survey", "Quick tree count"))

        // The whole-field page shows first.
        waitUntil { shows("Quick tree count") }
        compose.onNodeWithText("Quick tree count").performClick()

        // The start waits half a second with its preparing dialog shown.
        waitUntil {
            // Each poll moves the main looper's clock on by 500 ms, so the half-second wait
            // elapses under the test.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            navController.currentDestination?.id == R.id.requestCameraFragment
        }
        assertEquals("tree_survey", navController.currentBackStackEntry!!.arguments!!.getString("afterPermissions"))
        val activityId = runBlocking { repository.getAllActivities().single().activityId }
        val inventory = runBlocking { singleton<ITMRepository>().getIncompleteForestInventoryByActivityId(activityId) }
        // The view model is scoped to the activity; its inventory must be the incomplete one just
        // created for the new activity.
        assertEquals(inventory!!.forestInventoryId, ViewModelProvider(activity)[TMViewModel::class.java].inventoryId)
    }
}
