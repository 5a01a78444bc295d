/*
 * Drives the profile tab and the screens it leads to through the launched app. Each test seeds the
 * server and a signed-in user, moves between screens by tapping labelled nodes, and then checks
 * the NavController destination, the database, the preferences or the server. openProfile and
 * openSettings are the shared entry paths. The settings icon has no label, so it is found by its
 * position. finishedActivity prepares a completed survey in the upload queue. runUploader runs
 * UploadWorker through the app's worker factory, so the tests can inspect its queue and log file.
 */
package org.soldenex.soldenex.ui.profile

import android.content.Intent
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import android.view.View
import android.view.ViewGroup
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.Futures
import com.mapbox.common.TileRegionLoadOptions
import com.mapbox.common.TileStore
import com.mapbox.geojson.Point
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.soldenex.soldenex.R
import org.soldenex.soldenex.db.dao.ActivityDao
import org.soldenex.soldenex.models.Organization
import org.soldenex.soldenex.models.SoldenexProject
import org.soldenex.soldenex.network.models.Species
import org.soldenex.soldenex.network.workers.UploadWorker
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.repositories.notifications_repository.INotificationsRepository
import org.soldenex.soldenex.repositories.offline_activity_repository.IOfflineActivityRepository
import org.soldenex.soldenex.testing.AppTest

/**
 * The profile tab and what it leads to (settings, notifications, terms, re-upload, upload log),
 * from the app's start with a signed-in user.
 */
class ProfileTest : AppTest() {

    /**
     * A getter, so each use looks the current singleton up again.
     */
    private val repository get() = singleton<IDBMainRepository>()

    /**
     * Server fixtures. The two refresh tests show that the refresh succeeds with both the project
     * and the species on the server, and fails without the project.
     */
    private val project = SoldenexProject(1, "Hillside", "active", Organization(1, "Growers", "Uganda", null, "active", null, null))
    private val musizi = Species(1, "MAIOPA", true, 1.0, "Maesopsis eminii", mapOf("en-GB" to "Musizi"), "", "0.1184 * D^2.53")

    /** waitUntil, with Compose brought up to date (its frames advance only through the test clock) before each check. */
    private fun until(timeoutMillis: Long = 10_000, condition: () -> Boolean) = waitUntil(timeoutMillis) { compose.waitForIdle(); condition() }

    /**
     * The tab labelled with R.string.settings opens the profile destination, not settingsFragment.
     */
    private fun openProfile() {
        launch()
        compose.onNodeWithText(app.getString(R.string.settings)).performClick()
        until { navController.currentDestination?.id == R.id.profileFragment }
    }

    private fun openSettings() {
        openProfile()
        tapSettingsIcon()
    }

    /** The profile's top bar settings icon (it has no label): the clickable at the top right. */
    private fun tapSettingsIcon() {
        // The matcher takes a clickable node whose bounds end within 80 dp of the window top and
        // start right of the window's middle. At density 2 that means a bottom under 160 px.
        // onNode fails if more than one node matches.
        val density = app.resources.displayMetrics.density
        compose.onNode(SemanticsMatcher("top bar action") {
            SemanticsActions.OnClick in it.config && it.boundsInWindow.bottom < 80 * density &&
                it.boundsInWindow.left > activity.window.decorView.width / 2
        }).performClick()
        // Waits for the settings destination, which the icon's click must reach.
        until { navController.currentDestination?.id == R.id.settingsFragment }
    }

    /**
     * Scrolls the item into view first, so settings lower in the list can be clicked.
     */
    private fun clickSetting(text: Int) = compose.onNodeWithText(app.getString(text)).performScrollTo().performClick()

    /** A finished tree survey of planned activity [jsonId], queued for upload as the finish screen does. */
    private fun finishedActivity(jsonId: Long, title: String): Long = runBlocking {
        // The order is needed: the server gets the activity, the fetch stores its JSON,
        // insertActivityEntity creates the local activity from that JSON, and finishActivity
        // queues it.
        server.state.addActivity(plannedActivity(jsonId, "tree_survey", title), phoneNumber)
        repository.fetchPlannedActivitiesFromBackend()
        val activityId = repository.insertActivityEntity(repository.getActivityJson(jsonId))
        singleton<IOfflineActivityRepository>().finishActivity(activityId)
        activityId
    }

    /**
     * Counts only the first 100 queue entries. An entry beyond that page would not be counted.
     */
    private fun queued(activityId: Long) = runBlocking { singleton<ActivityDao>().getUploadQueuePaginated(100, 0).count { it.activityId == activityId } }

    @Test
    fun refreshActivitiesFillsTheDatabaseFromTheServer() {
        server.state.addProject(project)
        server.state.addSpecies(musizi)
        seedUser(User.SIGNED_IN)
        openProfile()
        // The profile starts in the not-refreshed state.
        assertTrue(screenTexts().contains(app.getString(R.string.you_have_not_refreshed_your_planned_activities)))
        // Added after the profile is open, so only the refresh can bring this activity into the
        // database.
        server.state.addActivity(plannedActivity(31, "tree_survey", "Oak count"), phoneNumber)

        compose.onNodeWithText(app.getString(R.string.refresh_planned_activities)).performScrollTo().performClick()

        until { ShadowToast.getTextOfLatestToast() == app.getString(R.string.message_success_configuration_refresh) }
        // Titles are maps keyed by language. The stored JSON keeps the server's "en" title.
        assertEquals("Oak count", runBlocking { singleton<ActivityDao>().getActivityJson(31) }!!.dto.title["en"])
        // A successful refresh replaces the not-refreshed message with the last-refresh line.
        until { screenTexts().any { it.startsWith(app.getString(R.string.you_last_refreshed_your_planned_activities_on)) } }
    }

    @Test
    fun refreshWithoutProjectsOnTheServerAsksForAConnection() {
        server.state.addSpecies(musizi)
        seedUser(User.SIGNED_IN)
        openProfile()

        compose.onNodeWithText(app.getString(R.string.refresh_planned_activities)).performScrollTo().performClick()

        until { ShadowToast.getTextOfLatestToast() == app.getString(R.string.text_internet_connection_required) }
        idle()
        // A failed refresh stores no refresh time, so the current time stays empty.
        assertEquals("", runBlocking { preferences.getCurrentTime() })
        assertTrue(screenTexts().contains(app.getString(R.string.you_have_not_refreshed_your_planned_activities)))
    }

    @Test
    fun anOfflineRegionShowsOnTheProfileAndItsDeleteRemovesIt() {
        seedUser(User.SIGNED_IN)
        // Loads a region straight into the TileStore with empty callbacks, without the worker, and
        // the profile must list it by its id.
        singleton<TileStore>().loadTileRegion("Plot 7", TileRegionLoadOptions.Builder().geometry(Point.fromLngLat(32.0, 0.3)).build(), {}) {}
        openProfile()
        until { screenTexts().contains("Plot 7") }

        // The clickable sibling of the plot's text is its delete control.
        compose.onNode(hasClickAction() and hasAnySibling(hasText("Plot 7"))).performScrollTo().performClick()

        until { !screenTexts().contains("Plot 7") }
    }

    @Test
    fun logoutReturnsToLoginAndClearsTheTokens() {
        seedUser(User.SIGNED_IN)
        openSettings()

        clickSetting(R.string.text_logout)

        until { navController.currentDestination?.id == R.id.loginFragment }
        // No previous back stack entry is left, so going back from login cannot return to the
        // signed-in screens.
        assertNull(navController.previousBackStackEntry)
        runBlocking {
            // Logout clears both tokens to empty strings.
            assertEquals("", preferences.getAccessToken())
            assertEquals("", preferences.getRefreshToken())
        }
    }

    @Test
    fun settingsStayOpenAfterSigningInAgain() {
        seedUser(User.SIGNED_IN)
        openSettings()
        clickSetting(R.string.text_logout)
        until { navController.currentDestination?.id == R.id.loginFragment }
        // Signed in again (the session the OTP screen stores), back on home.
        seedUser(User.SIGNED_IN)
        // Navigates home directly instead of through the login screens.
        navController.navigate(R.id.homeFragment)
        until { navController.currentDestination?.id == R.id.homeFragment }
        compose.onNodeWithText(app.getString(R.string.settings)).performClick()
        until { navController.currentDestination?.id == R.id.profileFragment }

        tapSettingsIcon()

        // After both idles the destination must still be settings. A later navigation away would
        // fail this check.
        idle()
        compose.waitForIdle()
        assertEquals(R.id.settingsFragment, navController.currentDestination?.id)
        // The second sign-in's token survives the trip to settings.
        runBlocking { assertTrue(preferences.getAccessToken().isNotBlank()) }
    }

    @Test
    fun deletingTheAccountEndsTheSessionAtLogin() {
        seedUser(User.SIGNED_IN)
        openSettings()
        clickSetting(R.string.text_delete_my_account)

        compose.onNodeWithText(app.getString(R.string.delete_cap)).performClick()

        until { navController.currentDestination?.id == R.id.loginFragment }
        // Account deletion removes the user from the server, not only the local session.
        assertNull(server.state.user(phoneNumber))
        assertEquals("", runBlocking { preferences.getAccessToken() })
    }

    @Test
    fun anUnreadNotificationIsMarkedReadAndDeleted() {
        seedUser(User.SIGNED_IN)
        // addNotification returns the id that is later checked for read state. The link in the
        // body is shown as its own text node.
        val id = server.state.addNotification(phoneNumber, mapOf("en" to "Rain due"), mapOf("en" to "Cover the seedlings https://example.org/rain"))
        openProfile()
        // Waits for the unread count of 1 to appear on the profile.
        until { screenTexts().contains("1") }
        compose.onNodeWithText(app.getString(R.string.notifications)).performClick()
        until { navController.currentDestination?.id == R.id.notificationsFragment }
        until { screenTexts().contains("Rain due") }
        assertTrue(screenTexts().contains("Cover the seedlings"))

        compose.onNodeWithText("https://example.org/rain").performClick()
        idle()
        // Tapping the link starts an activity whose data is exactly the URL.
        assertEquals("https://example.org/rain", shadowOf(activity).nextStartedActivity.data.toString())

        compose.onNodeWithText("Mark as read").performClick()
        // Marking as read is checked on the server, not only on screen.
        until { server.state.isNotificationRead(id) }
        compose.onNodeWithText("Delete").performClick()
        until { !screenTexts().contains("Rain due") }
        assertTrue(screenTexts().contains(app.getString(R.string.you_have_no_recent_notifications)))
        // first() takes the flow's current emission of the stored notifications.
        assertTrue(runBlocking { singleton<INotificationsRepository>().getAllNotifications().first() }.isEmpty())
    }

    @Test
    fun termsShowsItsAssetPage() {
        seedUser(User.SIGNED_IN)
        openSettings()

        clickSetting(R.string.text_terms_of_use)

        until { navController.currentDestination?.id == R.id.termsFragment }
        // The cast fails the test if no WebView is found.
        val webView = findView(activity.window.decorView) { it is WebView } as WebView
        // The page is loaded from the app's assets, and the asset file itself must not be empty.
        assertEquals("file:///android_asset/terms_of_use.html", shadowOf(webView).lastLoadedUrl)
        assertTrue(app.assets.open("terms_of_use.html").bufferedReader().readText().isNotBlank())
        assertTrue(screenTexts().contains(app.getString(R.string.text_terms_of_use)))
    }

    @Test
    fun aCompletedActivityIsRequeuedForUpload() {
        seedUser(User.SIGNED_IN)
        val activityId = finishedActivity(32, "Oak count")
        runBlocking { repository.deleteFromUploadQueue(activityId) } // as the uploader leaves it
        openSettings()

        clickSetting(R.string.re_upload_activities)
        until { navController.currentDestination?.id == R.id.reUploadFragment }
        until { screenTexts().contains("Oak count") }
        // The activity's selection checkbox is the only toggleable node.
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithContentDescription("Done").performClick()

        // Done puts the selected activity back in the upload queue.
        until { queued(activityId) > 0 }
        compose.onNodeWithText(app.getString(R.string.rescheduling_activities)).assertExists()
    }

    @Test
    fun reUploadSearchKeepsTheMatchingActivities() {
        seedUser(User.SIGNED_IN)
        finishedActivity(33, "Oak count")
        finishedActivity(34, "Mango survey")
        openSettings()
        clickSetting(R.string.re_upload_activities)
        until { screenTexts().containsAll(listOf("Oak count", "Mango survey")) }

        // The search field is found by its hint text.
        compose.onNodeWithText(app.getString(R.string.search_activities_hint)).performTextInput("mango")

        // The filter applies as text is typed, hiding the non-matching activity.
        until { !screenTexts().contains("Oak count") }
        assertTrue(screenTexts().contains("Mango survey"))
        // The next query searches all completed activities again, not the mango result.
        compose.onNodeWithText("mango").performTextReplacement("oak")
        until { screenTexts().contains("Oak count") }
    }

    @Test
    fun uploadLogShowsWhatTheUploaderWrote() {
        seedUser(User.SIGNED_IN)
        val activityId = finishedActivity(35, "Oak count")
        runUploader()
        // After one uploader run the activity has left the queue.
        assertEquals(0, queued(activityId))
        openProfile()

        // A long press on the user's name on the profile opens the upload log.
        compose.onNodeWithText("Ada Okello").performTouchInput { longClick() }

        until { navController.currentDestination?.id == R.id.uploadQueueLogs }
        idle()
        // Takes only the activity upload lines answered with 201. Exactly one is expected for the
        // single finished activity.
        val written = java.io.File(app.filesDir, "upload-logs.txt").readLines().filter { "QUEUE_UPLOAD: Activity:" in it && "Response Code: 201" in it }
        assertEquals(1, written.size)
        assertTrue(screenTexts().none { "QUEUE_UPLOAD" in it }) // the uploader's checks come first
        // The written lines appear only after scrolling up past the uploader's checks.
        activity.findViewById<View>(R.id.action_scroll_up).performClick()
        idle()
        assertTrue(screenTexts().containsAll(written))
    }

    /** Runs the uploader once, as WorkManager does when the queue's upload is due. */
    private fun runUploader() = runBlocking {
        // Built like the offline maps worker's parameters, but with both updaters completing at
        // once and doing nothing else.
        val executor = Executors.newSingleThreadExecutor()
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> Futures.immediateVoidFuture() },
            ForegroundUpdater { _, _, _ -> Futures.immediateVoidFuture() },
        )
        (app.workManagerConfiguration.workerFactory.createWorker(app, UploadWorker::class.java.name, parameters) as CoroutineWorker).doWork()
    }

    /**
     * A pre-order depth-first search: it returns the view itself if it passes, otherwise the first
     * match among the children in order, or null.
     */
    private fun findView(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findView(view.getChildAt(i), test)?.let { return it }
        return null
    }
}
