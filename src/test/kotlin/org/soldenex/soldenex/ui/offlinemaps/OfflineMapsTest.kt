/*
 * Runs the offline-map features end to end. Planned activities are put on the server for the
 * test's phone number and fetched into the database. OfflineMapsWorker is then built through the
 * app's worker factory and run directly, and the regions it stored are read back from the
 * TileStore singleton. The progress notification texts caught by a ForegroundUpdater record which
 * plots each run downloaded. The UI tests launch the app and move between screens by tapping
 * labelled nodes, waiting each time on the NavController's current destination. They tap the
 * Mapbox view with raw MotionEvents.
 */
package org.soldenex.soldenex.ui.offlinemaps

import android.Manifest
import android.app.Notification
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.soldenex.soldenex.testing.ShadowLocationServices
import org.soldenex.soldenex.ui.common.mapbottomsheet.viewmodel.MapBottomSheetViewModel
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.Futures
import com.mapbox.common.TileStore
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.soldenex.soldenex.R
import org.soldenex.soldenex.network.models.ActivityDTO
import org.soldenex.soldenex.network.workers.OfflineMapsWorker
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.testing.AppTest

/**
 * Offline map tiles: the worker's download of the activity plots, the offline maps list and a
 * region drawn by hand; and the map bottom sheet that home's MAP button opens.
 */
class OfflineMapsTest : AppTest() {

    /**
     * A getter rather than a stored field, so each use looks the singleton up again.
     */
    private val repository get() = singleton<IDBMainRepository>()

    /**
     * The order is needed: the activities are registered on the server first and the user is
     * seeded as signed in next, so the fetch that follows both is authorised and finds them.
     */
    private fun signedInWith(vararg activities: ActivityDTO) = runBlocking {
        activities.forEach { server.state.addActivity(it, phoneNumber) }
        seedUser(User.SIGNED_IN)
        repository.fetchPlannedActivitiesFromBackend()
    }

    /**
     * Runs OfflineMapsWorker as WorkManager does, made by the app's worker factory; returns the texts
     * of the progress notifications it showed.
     */
    private fun runOfflineMapsWorker(input: Data = Data.EMPTY): List<String> = runBlocking {
        // Filled from the ForegroundUpdater callback, one entry per foreground notification the
        // worker posts, in posting order.
        val notificationTexts = mutableListOf<String>()
        val executor = Executors.newSingleThreadExecutor()
        // Built by hand: a fresh random id, the given input, no tags and zero counts. One
        // single-thread executor serves both as the background executor and, wrapped, as the task
        // executor.
        val parameters = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> Futures.immediateVoidFuture() },
            ForegroundUpdater { _, _, info ->
                notificationTexts += info.notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
                // Completes at once, so the worker never waits on a foreground update.
                Futures.immediateVoidFuture()
            },
        )
        // Made through the app's configured factory rather than its constructor, so the worker
        // gets the dependencies WorkManager would give it. The cast fails the test if the factory
        // returns another type.
        val worker = app.workManagerConfiguration.workerFactory
            .createWorker(app, OfflineMapsWorker::class.java.name, parameters) as OfflineMapsWorker
        // Any result other than success fails the test before the notification texts are returned.
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        notificationTexts
    }

    /**
     * Turns the TileStore's callback into a blocking call that returns every stored region id.
     * Because of the `!!`, an error result throws instead of giving an empty list.
     */
    private fun regionIds(): List<String> = runBlocking {
        suspendCancellableCoroutine { continuation ->
            singleton<TileStore>().getAllTileRegions { continuation.resume(it.value!!.map { region -> region.id }) }
        }
    }

    @Test
    fun theWorkerDownloadsEachActivityPlotOnceAndSkipsItTheNextTime() {
        signedInWith(plannedActivity(5, "tree_survey", "Oak stand count"))

        val firstRun = runOfflineMapsWorker()
        val secondRun = runOfflineMapsWorker()

        // (The server keeps the activities of the class's earlier tests: only this test's plot is looked at.)
        assertTrue("Plot 5" in regionIds())
        // "Plot 5 (" matches only the counted progress form, such as "Plot 5 (1/1)". Exactly one
        // such notification means the plot was downloaded once, not repeated.
        assertEquals(1, firstRun.count { "Plot 5 (" in it })
        assertTrue(secondRun.none { "Plot 5" in it })
    }

    @Test
    fun aRefreshRequestDownloadsItsRegionAgain() {
        signedInWith(plannedActivity(8, "tree_survey", "Oak stand count"), plannedActivity(9, "land_survey", "Soil survey"))
        runOfflineMapsWorker()

        // The "refresh_map_Regions" array names the regions to download again. Plot 8 is already
        // stored and not named, so it must not be downloaded again.
        val refresh = runOfflineMapsWorker(workDataOf("refresh_map_Regions" to arrayOf("Plot 9")))

        // The counter "(1/1)" shows the refresh worked through a single region.
        assertEquals(1, refresh.count { "Plot 9 (1/1)" in it })
        assertTrue(refresh.none { "Plot 8" in it })
    }

    @Test
    fun aRegionDeletedFromTheOfflineMapsListIsGoneFromTheTileStore() {
        signedInWith(plannedActivity(6, "land_survey", "Soil survey"))
        runOfflineMapsWorker()
        // Waits until the worker's map references are in the database, so the offline maps list
        // has the plot to show.
        waitUntil { runBlocking { repository.getOfflineMapsReferences().isNotEmpty() } }

        launch()
        compose.onNodeWithText(app.getString(R.string.settings)).performClick()
        waitUntil { navController.currentDestination?.id == R.id.profileFragment }
        compose.onNodeWithText(app.getString(R.string.offline_maps)).performClick()
        waitUntil { navController.currentDestination?.id == R.id.offlineMapBoxFragment }
        // waitForIdle inside the condition lets Compose recompose between polls.
        waitUntil { compose.waitForIdle(); screenTexts().contains("Plot 6") }
        // The ancestor match picks the delete icon in Plot 6's row, not in another region's row.
        compose.onNode(hasContentDescription("Delete") and hasAnyAncestor(hasText("Plot 6"))).performClick()

        // Deletion finishes asynchronously: the tile region leaves the store, and separately a
        // deleted reference is recorded. Both are awaited before the screen is checked.
        waitUntil { "Plot 6" !in regionIds() }
        waitUntil { runBlocking { repository.getAllDeletedOfflineMapsReferences().isNotEmpty() } }
        idle()
        compose.onNodeWithText("Plot 6").assertDoesNotExist()
        // single() also requires exactly one deleted reference.
        assertEquals("Plot 6", runBlocking { repository.getAllDeletedOfflineMapsReferences().single().name })
        // The next automatic run leaves the deleted region out.
        assertTrue(runOfflineMapsWorker().none { "Plot 6" in it })
        assertTrue("Plot 6" !in regionIds())
    }

    /** Taps the map (the stand-in's plain area) at ([x], [y]) dp from its top-left corner. */
    private fun tapMap(x: Float, y: Float) {
        // A depth-first search for the first MapView in the view tree.
        fun find(view: View): MapView? = view as? MapView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        val map = find(activity.window.decorView)!!
        // Converts dp to pixels. At density 2, for example, 60 dp becomes 120 px.
        val density = app.resources.displayMetrics.density
        // Down and up share one timestamp and one position, giving a zero-length tap with no
        // movement.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            map.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x * density, y * density, 0))
        }
        idle()
    }

    @Test
    fun aRegionDrawnOnTheMapIsDownloadedUnderItsName() {
        seedUser(User.SIGNED_IN)
        launch()
        compose.onNodeWithText(app.getString(R.string.settings)).performClick()
        waitUntil { navController.currentDestination?.id == R.id.profileFragment }
        compose.onNodeWithText(app.getString(R.string.offline_maps)).performClick()
        waitUntil { navController.currentDestination?.id == R.id.offlineMapBoxFragment }
        idle()
        // Relies on the list screen's add action being the last clickable node in semantics order.
        compose.onAllNodes(hasClickAction()).onLast().performClick()
        waitUntil { navController.currentDestination?.id == R.id.offlineMapFragment }
        idle()

        // Only two points and no name yet, so Download must raise both validation toasts below.
        tapMap(60f, 120f)
        tapMap(160f, 120f)
        compose.onNode(hasContentDescription("Download")).performClick()
        idle()
        assertTrue(ShadowToast.showedToast("Please provide a name for the region you want to download"))
        assertTrue(ShadowToast.showedToast("At least 3 coordinates are required to form a complete region"))

        // The region name is the only editable text field on this screen.
        compose.onNode(hasSetTextAction()).performTextInput("Riverside")
        // A third point meets the minimum of three coordinates.
        tapMap(110f, 200f)
        compose.onNode(hasContentDescription("Download")).performClick()
        waitUntil { "Riverside" in regionIds() }
        // The screen's steps after the download are 500 ms apart.
        waitUntil {
            // Advances the main looper's clock 500 ms per poll, so the delayed steps run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); compose.waitForIdle()
            ShadowToast.getTextOfLatestToast() == "Map successfully downloaded"
        }
        // The downloaded region's chip shows beside the name field.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); compose.waitForIdle(); screenTexts().count { it == "Riverside" } == 2 }
        // The downloading label is gone, so the screen has left its downloading state.
        compose.onNodeWithText(app.getString(R.string.offline_downloading_label)).assertDoesNotExist()
    }

    @Test
    fun theMapSheetFindsAPlotFollowsTheUserAndIsClearedWhenClosed() {
        signedInWith(plannedActivity(21, "tree_survey", "Walnut grove count"))
        // Location permissions are granted before launch, so the sheet can take GPS fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        launch()
        waitUntil { navController.currentDestination?.id == R.id.homeFragment }
        // The activity-scoped instance, read directly to check the sheet's state.
        val sheet = ViewModelProvider(activity)[MapBottomSheetViewModel::class.java]
        fragment!!.requireView().findViewById<View>(R.id.openMapButton).performClick()
        // runCatching turns a failed assertExists into a false poll until the search field
        // appears.
        waitUntil { compose.waitForIdle(); runCatching { compose.onNode(hasSetTextAction()).assertExists() }.isSuccess }

        compose.onNode(hasSetTextAction()).performTextInput("Walnut")
        waitUntil { compose.waitForIdle(); screenTexts().contains("Plot 21") }
        compose.onNodeWithText("Plot 21").performClick()
        waitUntil { sheet.mapBottomSheetState.value.selectedPlot == "Plot 21" }
        // Point.fromLngLat takes longitude first: this is longitude 32.0, latitude 0.3.
        assertEquals(Point.fromLngLat(32.0, 0.3), sheet.mapBottomSheetState.value.cameraLocation)

        // The named arguments give lat 0.31 and lng 32.02, which is why the expected point below
        // is fromLngLat(32.02, 0.31).
        ShadowLocationServices.gpsFix(lat = 0.31, lng = 32.02)
        waitUntil { sheet.mapBottomSheetState.value.userLocation != null }
        // The sheet's last button takes the camera to the user.
        compose.onAllNodes(hasClickAction()).onLast().performClick()
        waitUntil { sheet.mapBottomSheetState.value.cameraLocation == Point.fromLngLat(32.02, 0.31) }

        // The scrim above the sheet closes it (its middle lies under the sheet: its click action is used).
        compose.onNode(hasContentDescription("Close sheet")).performSemanticsAction(SemanticsActions.OnClick)
        // Polled after the semantic click, because the sheet's hidden flag updates asynchronously.
        waitUntil { compose.waitForIdle(); !sheet.mapBottomSheetState.value.showBottomSheet }
        val closed = sheet.mapBottomSheetState.value
        // Closing resets the plots, the selected plot, the search query and the user location
        // together.
        assertTrue(closed.userPlots.isEmpty() && closed.plot == null && closed.searchQuery == "" && closed.userLocation == null)
        // Closed, the sheet no longer follows the GPS.
        ShadowLocationServices.gpsFix(lat = 0.32, lng = 32.03)
        // Lets the new fix be delivered. userLocation stays null only if the sheet stopped
        // listening.
        idle()
        assertEquals(null, sheet.mapBottomSheetState.value.userLocation)
    }
}
