/*
 * Starts the app as a signed-in user with data placed on the server replacement. It checks three
 * things the home screen does: a guide card opening the activity summary, the notification badge
 * count, and the upload of a finished activity. Views of the fragment-based screen are reached
 * through HomeFragment, and the badge through Compose semantics. The upload test fakes a validated
 * Wi-Fi connection before launch, then waits on WorkManager for the sync work to succeed.
 */
package org.soldenex.soldenex.ui.home

import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkInfo.DetailedState
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.hasStateDescription
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.soldenex.soldenex.R
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.repositories.offline_activity_repository.IOfflineActivityRepository
import org.soldenex.soldenex.testing.AppTest
import org.soldenex.soldenex.ui.dashboard.home.HomeFragment
import org.soldenex.soldenex.util.humanReadableByteCountSI

/** The home dashboard of a signed-in user, from the app's start against the server replacement. */
class HomeTest : AppTest() {

    /**
     * Throws a ClassCastException if another fragment is current, so it is called only while home
     * is shown.
     */
    private fun homeView(id: Int): View = (fragment as HomeFragment).requireView().findViewById(id)

    /**
     * Robolectric's device has no connected network, so work that needs one (the upload) would
     * wait forever: a validated Wi-Fi network, told to those who listen for network changes.
     */
    private fun connectToWifi() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = shadowOf(connectivity)
        // Marks a connected Wi-Fi network as the active one.
        network.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED),
        )
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        network.setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // Each already registered callback is handed the active network and its new capabilities.
        network.networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
    }

    @Test
    fun landSurveyCardOpensTheActivitySummary() {
        server.state.addActivity(plannedActivity(5, "land_survey", "Soil survey"), phoneNumber)
        seedUser(User.SIGNED_IN)
        launch()
        val cards = homeView(R.id.homeGuideRecycler) as RecyclerView
        // The card list fills after launch, so the test waits for the one planned activity's card.
        waitUntil { cards.childCount == 1 }

        cards.getChildAt(0).performClick()

        waitUntil { navController.currentDestination?.id == R.id.activitySummaryFragment }
        // The card passes the planned activity's id, 5, to the summary as activityJsonId.
        assertEquals(5L, navController.currentBackStackEntry!!.arguments!!.getLong("activityJsonId"))
    }

    @Test
    fun badgeShowsTheUnreadNotificationCount() {
        seedUser(User.SIGNED_IN)
        server.state.addNotification(phoneNumber, mapOf("en" to "Plot ready"), mapOf("en" to "Plot 1 can be surveyed"))
        server.state.addNotification(phoneNumber, mapOf("en" to "New activity"), mapOf("en" to "A tree survey is planned"))

        launch()

        // The badge exposes the unread count as its state description, so two notifications give
        // "2".
        waitUntil { compose.onAllNodes(hasStateDescription("2")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun queuedItemsAreUploadedWithProgressShown() {
        server.state.addActivity(plannedActivity(6, "tree_survey", "Tree survey"), phoneNumber)
        seedUser(User.SIGNED_IN)
        connectToWifi()
        val repository = singleton<IDBMainRepository>()
        val activity = runBlocking {
            repository.fetchPlannedActivitiesFromBackend()
            // The server's planned activity is stored as a local activity and finished, which puts
            // it in the upload queue before the app starts.
            val activityId = repository.insertActivityEntity(repository.getActivityJson(6))
            singleton<IOfflineActivityRepository>().finishActivity(activityId)
            repository.getActivityEntity(activityId)
        }
        // Taken before launch because the upload empties the queue; the label checked afterwards
        // shows this size.
        val queuedBytes = runBlocking { repository.getTotalBytesToUploadInQueue() }

        launch()

        val workManager = WorkManager.getInstance(app)
        // Waits up to 30_000 for any work under the sync tag to succeed; a run still going or
        // failed does not count.
        waitUntil(30_000) {
            workManager.getWorkInfosByTag(HomeFragment.OFFLINE_SYNC_TAG).get().any { it.state == WorkInfo.State.SUCCEEDED }
        }
        // Lets the UI observe the finished work before its views and the notification are read.
        idle()
        assertNotNull(server.state.uploadedActivity(activity.activityUUID.toString()))
        // uploadQueueHasItems returns a count, which must drop to 0.
        assertEquals(0, runBlocking { repository.uploadQueueHasItems() })
        assertEquals("Uploading ${humanReadableByteCountSI(queuedBytes)}", (homeView(R.id.tvUploadSize) as TextView).text.toString())
        assertEquals(View.VISIBLE, homeView(R.id.cLUploadInactive).visibility)
        // The notification posted with id 4 must end at full progress, 100 in its progress extra.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(4)
        assertEquals(100, notification.extras.getInt("android.progress"))
    }
}
