/*
 * Runs diagnostics uploads in the background through WorkManager, either once a day or on demand.
 * The companion functions enqueue the work: a unique 24-hour periodic request, and a one-time
 * request flagged as manual in its input data. doWork reads that flag and uploads at once for
 * manual runs. For automatic runs it skips the upload when the stored last-success time is recent.
 * A successful upload records the current time in preferences, and any other helper result asks
 * WorkManager to retry.
 */
package org.soldenex.soldenex.domain.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.sql.Timestamp
import java.util.concurrent.TimeUnit
import org.soldenex.soldenex.db.dao.ActivityDao
import org.soldenex.soldenex.db.dao.LandSurveyDao
import org.soldenex.soldenex.db.dao.MeasurementDao
import org.soldenex.soldenex.db.dao.QuestionnaireDao
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.repositories.dbmain_repository.DBMainRepositoryHelper
import org.soldenex.soldenex.util.isWithinLast24Hours

@HiltWorker
class BackgroundDiagnosticsWorker @AssistedInject constructor(
    @Assisted context: Context, // Assisted annotation to indicate runtime context
    @Assisted params: WorkerParameters, // Assisted annotation to indicate runtime parameters
    private val protoPreferences: DatastorePreferences,
    private val activityDao: ActivityDao,
    private val questionnaireDao: QuestionnaireDao,
    private val landSurveyDao: LandSurveyDao,
    private val measurementDao: MeasurementDao
) : CoroutineWorker(context, params) {

    /**
     * The helper is built on first use, so automatic runs that skip the upload never construct it.
     */
    private val helper by lazy {
        DBMainRepositoryHelper(
            protoPreferences,
            activityDao,
            questionnaireDao,
            landSurveyDao,
            measurementDao,
            context
        )
    }

    companion object {
        fun initAutoDiagnosticsWork(workManager: WorkManager, constraints: Constraints) {
            val periodicWorkRequest = PeriodicWorkRequestBuilder<BackgroundDiagnosticsWorker>(
                24, TimeUnit.HOURS
            )
                .setConstraints(constraints)
                .addTag("DIAGNOSIS_BACKGROUND_UPLOAD")
                .build()

            // KEEP leaves already enqueued work with the same unique name untouched, so repeated
            // calls do not reset the 24-hour schedule.
            workManager.enqueueUniquePeriodicWork(
                "DIAGNOSIS_BACKGROUND_UPLOAD",
                ExistingPeriodicWorkPolicy.KEEP,
                periodicWorkRequest
            )
        }

        /**
         * Enqueues a single run that needs a network connection and returns the request, whose id
         * identifies that run in WorkManager.
         */
        fun initManualDiagnosticsWork(workManager: WorkManager): WorkRequest {
            val inputData = workDataOf(KEY_MANUAL_DIAGNOSTICS to true)
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val oneTimeWorkRequest =
                OneTimeWorkRequestBuilder<BackgroundDiagnosticsWorker>()
                    .setInputData(inputData)
                    .setConstraints(constraints)
                    .build()

            workManager.enqueue(oneTimeWorkRequest)

            return oneTimeWorkRequest
        }
    }

    @Suppress("ReturnCount")
    override suspend fun doWork(): Result {
        // Only initManualDiagnosticsWork sets this flag, so periodic runs get the default false
        // and go on to the time check below.
        if (inputData.getBoolean(KEY_MANUAL_DIAGNOSTICS, false)) {
            return uploadDiagnostics("manual_diagnostics")
        }
        val lastUploadTs = protoPreferences.getSuccessfulAutoDiagnosticsUploadTimestamp()

        // With no stored timestamp it uploads at once. A timestamp within the last 24 hours ends
        // the run as a success without uploading, and an older one uploads.
        return if (lastUploadTs == null) {
            uploadDiagnostics("auto_diagnostics")
        } else if (lastUploadTs.isWithinLast24Hours()) {
            Result.success()
        } else {
            uploadDiagnostics("auto_diagnostics")
        }
    }

    private suspend fun uploadDiagnostics(uploadType: String): Result {
        helper.setUploadType(uploadType)
        val uploadResult = helper.uploadDiagnostics()
        // Any result other than 1 returns retry and leaves the timestamp unchanged, so the next
        // automatic run still uploads.
        if (uploadResult != 1) {
            return Result.retry()
        }

        // Manual and automatic successes both store this time, so after a manual upload the
        // automatic runs in the next 24 hours skip.
        val now = Timestamp(System.currentTimeMillis())
        protoPreferences.setSuccessfulAutoDiagnosticsUploadTimestamp(now)

        return Result.success()
    }
}
