/*
 * Runs the app's background workers and its push-message service under Robolectric, then checks
 * what they leave behind: records and binaries on the test server, files in the local
 * storage-bucket folders, database rows and posted notifications. A @Before step marks the active
 * network validated and an @After step lifts the server's size limit and outage. Work is either
 * left to WorkManager and awaited by its unique name through finished, or built by the app's own
 * worker factory in runWorker and run once. Fixtures build on each other: startedActivity needs
 * the server and a signed-in user, and finishedLandSurvey adds a survey with one photo before
 * finishing it.
 */
package org.soldenex.soldenex.workers

import android.app.Notification
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.os.bundleOf
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.WorkInfo
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.Futures
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.soldenex.soldenex.R
import org.soldenex.soldenex.db.SoldenexDatabase
import org.soldenex.soldenex.db.dao.ActivityDao
import org.soldenex.soldenex.db.dao.LandSurveyDao
import org.soldenex.soldenex.db.models.LandSurveyEntity
import org.soldenex.soldenex.db.models.MetaData
import org.soldenex.soldenex.db.models.PhotoEntity
import org.soldenex.soldenex.domain.services.notifications.SoldenexMessagingService
import org.soldenex.soldenex.domain.workers.BackgroundDiagnosticsWorker
import org.soldenex.soldenex.models.UIEvent
import org.soldenex.soldenex.models.UploadStat
import org.soldenex.soldenex.models.UserLocation
import org.soldenex.soldenex.network.workers.FCMTokenUpdateWorker
import org.soldenex.soldenex.network.workers.StackDataNotifier
import org.soldenex.soldenex.network.workers.SyncWorker
import org.soldenex.soldenex.network.workers.UnfinishedActivitiesNotifier
import org.soldenex.soldenex.network.workers.UploadWorker
import org.soldenex.soldenex.repositories.AppSessionRepository
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.repositories.offline_activity_repository.IOfflineActivityRepository
import org.soldenex.soldenex.testing.AppTest

/**
 * Background work and notifications: each worker made by the app's worker
 * factory and run as WorkManager runs it, its result read back from the server replacement, the
 * storage buckets, the database and the posted notifications.
 */
class WorkersTest : AppTest() {

    /**
     * A getter, so the singleton is looked up again on each access instead of being held in a
     * field.
     */
    private val repository get() = singleton<IDBMainRepository>()

    /**
     * Gives access to the notifications posted so far by their ids; a later post under the same id
     * replaces the earlier one.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * The tests read what the app wrote to a named storage bucket from this folder under the app's
     * files directory.
     */
    private fun bucket(name: String) = File(app.filesDir, "storage-buckets/$name")

    /**
     * WorkManager runs network-bound work only on a validated connection; Robolectric's default
     * network is not validated, so the work the app enqueues (dataSync, uploads) would wait.
     */
    @Before
    fun deviceIsOnline() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // A copy of the current capabilities, changed and then set back on the active network.
        val capabilities = NetworkCapabilities(connectivity.getNetworkCapabilities(connectivity.activeNetwork))
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Waits until the unique work [name] the app enqueued has run; returns its final states. */
    private fun finished(name: String): List<WorkInfo.State> {
        val work = WorkManager.getInstance(app)
        // all() is true on an empty list, so a name with no work enqueued returns at once with no
        // states.
        waitUntil { work.getWorkInfosForUniqueWork(name).get().all { it.state.isFinished } }
        // Returned as states so a test can assert exactly one run, as in listOf(SUCCEEDED).
        return work.getWorkInfosForUniqueWork(name).get().map { it.state }
    }

    @After
    fun serverAnswersAgain() {
        // Undoes the 10,000-byte limit and the outage that single tests set on the shared server.
        server.state.maxRequestBytes = Long.MAX_VALUE
        server.state.unavailable = false
    }

    /**
     * doWork is called directly, so a retry comes back as a result and is never rescheduled, and
     * the same worker class can be run several times in one test.
     */
    private fun runWorker(worker: Class<out CoroutineWorker>, input: Data = Data.EMPTY): ListenableWorker.Result = runBlocking {
        val executor = Executors.newSingleThreadExecutor()
        // Built by hand: a fresh id, the given input, a zero run attempt, one executor for both
        // background and task work, and progress and foreground updates answered with
        // already-completed futures; the 60-second timeout turns a worker that never ends into a
        // failure, and the executor is shut down once doWork has returned.
        val parameters = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> Futures.immediateVoidFuture() },
            ForegroundUpdater { _, _, _ -> Futures.immediateVoidFuture() },
        )
        // A worker that never ends fails the test instead of hanging it.
        withTimeout(60_000) { (app.workManagerConfiguration.workerFactory.createWorker(app, worker.name, parameters) as CoroutineWorker).doWork() }
            .also { executor.shutdown() }
    }

    /** The destination a notification's tap opens (the last id of its navigation deep link). */
    private fun Notification.opens(): Int =
        shadowOf(contentIntent).savedIntent.getIntArrayExtra("android-support-nav:controller:deepLinkIds")!!.last()

    /** A started planned activity [jsonId] of [type], as the summary hub starts one. */
    private fun startedActivity(jsonId: Long, type: String) = runBlocking {
        // The server must hold the activity before the fetch below, which stores the planned
        // activities' JSON locally.
        server.state.addActivity(plannedActivity(jsonId, type, "Survey $jsonId"), phoneNumber)
        seedUser(User.SIGNED_IN)
        repository.fetchPlannedActivitiesFromBackend()
        // insertActivityEntity returns the new local id, which is used to read back the started
        // entity.
        repository.getActivityEntity(repository.insertActivityEntity(repository.getActivityJson(jsonId)))
    }

    /** A land survey with one soil photo of [photoBytes] bytes, finished as the app finishes it. */
    private fun finishedLandSurvey(jsonId: Long, photoBytes: Int) = runBlocking {
        val activity = startedActivity(jsonId, "land_survey")
        val landSurveyDao = singleton<LandSurveyDao>()
        // The survey is tied to the activity by both its id and its UUID.
        val surveyId = landSurveyDao.insertLandSurvey(
            LandSurveyEntity(activity.activityId, UUID.randomUUID(), activity.activityUUID, 1, "Plot $jsonId"),
        )
        // Seeding Random with jsonId makes each survey's photo bytes repeatable, and the file name
        // keeps surveys apart.
        val file = File(app.filesDir, "soil-$jsonId.jpg").apply { writeBytes(Random(jsonId).nextBytes(photoBytes)) }
        val photo = PhotoEntity(
            surveyId, null, UUID.randomUUID(), null, file.path, "soil",
            MetaData("2024-03-05T10:00:00Z", "1280x960", UserLocation("0.3005", "32.0005"), 4f, 0f, "0", null, "portrait", false),
        )
        // Inserted before finishActivity, so the photo belongs to the survey when it is finished.
        landSurveyDao.insertPhoto(photo)
        singleton<IOfflineActivityRepository>().finishActivity(activity.activityId)
        Triple(activity, photo, file)
    }

    /**
     * The table name is put into the SQL as written; COUNT(*) always gives one row, read after
     * moveToFirst.
     */
    private fun count(table: String): Int =
        singleton<SoldenexDatabase>().openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun theQueueOfAFinishedLandSurveyIsUploadedAndLeavesTheDevice() = runBlocking {
        val (activity, photo, file) = finishedLandSurvey(21, photoBytes = 2_000)
        singleton<AppSessionRepository>().startAppSession()

        // The upload runs as unique WorkManager work named uploadItemsInQueue, which finished
        // waits for below.
        repository.uploadItemsInQueue()

        assertEquals(listOf(WorkInfo.State.SUCCEEDED), finished("uploadItemsInQueue"))
        val uploaded = server.state.uploadedActivity(activity.activityUUID.toString())!!
        // One soil photo makes one measurement.
        assertEquals(1, uploaded.get("measurementCount").asInt)
        assertEquals("soil", server.state.uploadedMeasurement(photo.photoUUID.toString())!!.get("measurement_type").asString)
        // The binary must reach the server byte for byte as the 2,000-byte file.
        assertArrayEquals(file.readBytes(), server.state.uploadedBinary(photo.photoUUID.toString())!!.second)
        assertEquals(0, repository.uploadQueueHasItems())
        // Each row is read as a pair of object type and response code; comparing them as a set
        // ignores their order and any duplicates.
        val stats = singleton<SoldenexDatabase>().openHelper.readableDatabase
            .query("SELECT objectType, responseCode FROM DataUploadStats").use { cursor ->
                generateSequence { if (cursor.moveToNext()) cursor.getString(0) to cursor.getString(1) else null }.toList()
            }
        assertEquals(setOf("land_survey" to "201", "land_measurement" to "201", "binary_upload" to "201"), stats.toSet())
        // Notification 4 carries the upload progress; at the end it says everything is uploaded,
        // and a tap opens home.
        val progress = notifications.getNotification(4)
        assertEquals(app.getString(R.string.label_all_data_uploaded), progress.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(R.id.homeFragment, progress.opens())
    }

    @Test
    fun anUploadAnswered413Or503StaysQueuedWithItsErrorAndTheReminderOpensReupload() = runBlocking {
        val (_, photo, _) = finishedLandSurvey(22, photoBytes = 20_000)
        // The 20,000-byte photo is over the 10,000-byte limit, so its binary upload is answered
        // 413.
        server.state.maxRequestBytes = 10_000

        val tooLarge = runWorker(UploadWorker::class.java)
        // Read right after each run, since the next run stores its own error code.
        val errorAfterTooLarge = preferences.getUploadErrorCode()
        server.state.unavailable = true
        val refused = runWorker(UploadWorker::class.java)
        val errorAfterRefused = preferences.getUploadErrorCode()
        // Read before the reminder runs, so the reminder finds an entry still queued.
        val left = singleton<ActivityDao>().getUploadQueueBatch(20)
        val reminder = runWorker(StackDataNotifier::class.java)

        assertEquals(ListenableWorker.Result.retry(), tooLarge)
        assertEquals(413, errorAfterTooLarge)
        assertEquals(ListenableWorker.Result.retry(), refused)
        assertEquals(503, errorAfterRefused)
        // Only the binary entry is left in the queue, its retryCount raised once per refused run:
        // 2.
        assertEquals(listOf("binary_upload" to 2), left.map { it.type to it.retryCount })
        assertNull(server.state.uploadedBinary(photo.photoUUID.toString()))
        assertEquals(ListenableWorker.Result.success(), reminder)
        val posted = notifications.getNotification(7)
        assertEquals("stack_data_channel", posted.channelId)
        assertEquals(app.getString(R.string.text_pending_upload_title), posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(R.id.reUploadFragment, posted.opens())
    }

    @Test
    fun aFullBatchOfRefusedUploadsEndsTheRunForARetry() = runBlocking {
        (31L..37L).forEach { finishedLandSurvey(it, photoBytes = 100) }
        server.state.unavailable = true

        val refused = runWorker(UploadWorker::class.java)

        assertEquals(ListenableWorker.Result.retry(), refused)
        // A batch of 20 is tried and refused once each, the 21st is never reached, so 20 entries
        // have retryCount 1 and one has 0.
        assertEquals(mapOf(1 to 20, 0 to 1), singleton<ActivityDao>().getUploadQueueBatch(100).groupingBy { it.retryCount }.eachCount())
    }

    @Test
    fun endedAppSessionsGoToTheBucketAndLeaveTheDatabase() = runBlocking {
        seedUser(User.SIGNED_IN)
        // Waits out the dataSync the sign-in may have enqueued, so the single state checked below
        // is the run started here.
        finished("dataSync")
        val sessions = singleton<AppSessionRepository>()
        sessions.startAppSession()
        sessions.logSessionUIEvent(UIEvent.click("refresh_activities"))
        sessions.logSessionUploadStat(UploadStat(UUID.randomUUID(), "land_measurement", 120, "201"))
        // A second session start ends the first session, the one with the event and the stat.
        sessions.startAppSession()

        SyncWorker.initWork(app)

        assertEquals(listOf(WorkInfo.State.SUCCEEDED), finished("dataSync"))
        // Session files lie one folder below the bucket's app_sessions folder; single() requires
        // exactly one exported session.
        val sessionFolders = bucket("app-bucket.example/app_sessions").listFiles()!!.flatMap { it.listFiles()!!.toList() }
        // Files are keyed by their subfolder inside the session folder, with the empty string for
        // a file at its top.
        val files = sessionFolders.single().walk().filter { it.isFile }.associateBy { it.relativeTo(sessionFolders.single()).parent ?: "" }
        assertEquals(setOf("", "ui_events", "data_upload_stats"), files.keys)
        assertTrue(files.getValue("ui_events").readText().contains(",click,refresh_activities"))
        assertTrue(files.getValue("data_upload_stats").readText().contains(",land_measurement,120,201"))
        // Only the session still open stays in the database; the exported events and stats rows
        // are gone.
        assertEquals(listOf(1, 0, 0), listOf(count("AppSessions"), count("UIEventLogs"), count("DataUploadStats")))
    }

    @Test
    fun diagnosticsGoUpOnceADayAndWheneverSettingsAsks() = runBlocking {
        val activity = startedActivity(23, "tree_survey")
        val diagnostics = bucket("storage-bucket.example/diagnostics")

        val daily = runWorker(BackgroundDiagnosticsWorker::class.java)
        val dailyFiles = diagnostics.walk().filter { it.isFile }.toList()
        val dailyActivityRecords = dailyFiles.single { it.name == "activity-records.csv" }.readText()
        // Deleted so the second run can be seen to write nothing at all.
        diagnostics.deleteRecursively()
        val sameDay = runWorker(BackgroundDiagnosticsWorker::class.java)
        val sameDayWroteNothing = !diagnostics.exists()
        // The manual upload completes in the background, hence the wait for its build-info.json.
        repository.uploadDiagnostics()
        waitUntil { diagnostics.walk().any { it.name == "build-info.json" } }

        assertEquals(ListenableWorker.Result.success(), daily)
        assertTrue(dailyFiles.all { "/auto_diagnostics/" in it.path })
        assertTrue(dailyFiles.map { it.name }.containsAll(listOf("activity-json.csv", "upload-queue.csv")))
        assertTrue(activity.activityUUID.toString() in dailyActivityRecords)
        assertEquals(ListenableWorker.Result.success(), sameDay)
        assertTrue(sameDayWroteNothing)
        assertTrue(diagnostics.walk().any { it.name == "activity-json.csv" })
        // After the delete, every file present came from the manual upload.
        assertTrue(diagnostics.walk().filter { it.isFile }.all { "/manual_diagnostics/" in it.path })
    }

    @Test
    fun theUnfinishedActivitiesReminderCountsThemAndOpensTheGuide() {
        // Started but never finished, so the reminder counts one unfinished activity.
        startedActivity(24, "one_tree")

        val result = runWorker(UnfinishedActivitiesNotifier::class.java)

        assertEquals(ListenableWorker.Result.success(), result)
        val posted = notifications.getNotification(3)
        assertEquals("unfinished_activities_channel", posted.channelId)
        assertEquals(1, posted.number)
        // The count is passed to the string as the text "1".
        assertEquals(app.getString(R.string.unfinished_activities_notification_message, "1"), posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(R.id.guideFragment, posted.opens())
    }

    @Test
    fun pushMessagesOpenTheirScreensAndARotatedTokenReachesTheServer() {
        seedUser(User.SIGNED_IN)
        val service = Robolectric.buildService(SoldenexMessagingService::class.java).create().get()

        // Every message posts notification 2, so each is read right after its message, before the
        // next one replaces it.
        val opened = listOf("NEW_ACTIVITY", "COMMS", "UNFINISHED").associateWith { action ->
            service.onMessageReceived(
                RemoteMessage(bundleOf("gcm.n.e" to "1", "gcm.n.title" to "New plots", "gcm.n.body" to "Two plots", "gcm.n.click_action" to action)),
            )
            notifications.getNotification(2)
        }
        service.onNewToken("rotated-token")
        // The service stores the new token in the background, so the test waits for it in
        // preferences before running the worker that sends it.
        waitUntil { runBlocking { preferences.getFCMToken() } == "rotated-token" }
        val sent = runWorker(FCMTokenUpdateWorker::class.java)

        assertEquals(
            mapOf("NEW_ACTIVITY" to R.id.homeFragment, "COMMS" to R.id.notificationsFragment, "UNFINISHED" to R.id.guideFragment),
            opened.mapValues { it.value.opens() },
        )
        val posted = opened.getValue("COMMS")
        assertEquals("app_updates_channel", posted.channelId)
        assertEquals("New plots", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(ListenableWorker.Result.success(), sent)
        // The server holds the rotated token for the signed-in user.
        assertEquals("rotated-token", server.state.user(phoneNumber)!!.fcmToken)
    }
}
