package org.soldenex.soldenex.ui.offlinemaps

import android.app.Notification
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

/** Offline map tiles (J30): the worker's download of the activity plots and the offline maps list. */
class OfflineMapsTest : AppTest() {

    private val repository get() = singleton<IDBMainRepository>()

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
        val notificationTexts = mutableListOf<String>()
        val executor = Executors.newSingleThreadExecutor()
        val parameters = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> Futures.immediateVoidFuture() },
            ForegroundUpdater { _, _, info ->
                notificationTexts += info.notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
                Futures.immediateVoidFuture()
            },
        )
        val worker = app.workManagerConfiguration.workerFactory
            .createWorker(app, OfflineMapsWorker::class.java.name, parameters) as OfflineMapsWorker
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        notificationTexts
    }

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
        assertEquals(1, firstRun.count { "Plot 5 (" in it })
        assertTrue(secondRun.none { "Plot 5" in it })
    }

    @Test
    fun aRefreshRequestDownloadsItsRegionAgain() {
        signedInWith(plannedActivity(8, "tree_survey", "Oak stand count"), plannedActivity(9, "land_survey", "Soil survey"))
        runOfflineMapsWorker()

        val refresh = runOfflineMapsWorker(workDataOf("refresh_map_Regions" to arrayOf("Plot 9")))

        assertEquals(1, refresh.count { "Plot 9 (1/1)" in it })
        assertTrue(refresh.none { "Plot 8" in it })
    }

    @Test
    fun aRegionDeletedFromTheOfflineMapsListIsGoneFromTheTileStore() {
        signedInWith(plannedActivity(6, "land_survey", "Soil survey"))
        runOfflineMapsWorker()
        waitUntil { runBlocking { repository.getOfflineMapsReferences().isNotEmpty() } }

        launch()
        compose.onNodeWithText(app.getString(R.string.settings)).performClick()
        waitUntil { navController.currentDestination?.id == R.id.profileFragment }
        compose.onNodeWithText(app.getString(R.string.offline_maps)).performClick()
        waitUntil { navController.currentDestination?.id == R.id.offlineMapBoxFragment }
        waitUntil { compose.waitForIdle(); screenTexts().contains("Plot 6") }
        compose.onNode(hasContentDescription("Delete") and hasAnyAncestor(hasText("Plot 6"))).performClick()

        waitUntil { "Plot 6" !in regionIds() }
        waitUntil { runBlocking { repository.getAllDeletedOfflineMapsReferences().isNotEmpty() } }
        idle()
        compose.onNodeWithText("Plot 6").assertDoesNotExist()
        assertEquals("Plot 6", runBlocking { repository.getAllDeletedOfflineMapsReferences().single().name })
        // The next automatic run leaves the deleted region out.
        assertTrue(runOfflineMapsWorker().none { "Plot 6" in it })
        assertTrue("Plot 6" !in regionIds())
    }
}
