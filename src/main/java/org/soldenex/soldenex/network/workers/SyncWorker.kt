/*
 * Syncs app sessions through AppSessionRepository on the IO dispatcher as a WorkManager job, and
 * initWork enqueues that job. The request needs a connected network and is enqueued under the
 * unique name "dataSync" with KEEP, so calling initWork while that work is pending or running adds
 * nothing.
 */
package org.soldenex.soldenex.network.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.soldenex.soldenex.repositories.AppSessionRepository
import org.soldenex.soldenex.util.logExceptionToCrashlytics

@HiltWorker
class SyncWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val appSessionRepository: AppSessionRepository
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            withContext(Dispatchers.IO) {
                // The IO coroutine scope is passed in, and success is returned only if
                // syncAppSessions returns without throwing.
                appSessionRepository.syncAppSessions(this)
                Result.success()
            }
        } catch (error: Exception) {
            logExceptionToCrashlytics("user_tracking_error", error)
            // Retry makes WorkManager run the work again later with its backoff, still under the
            // network constraint.
            Result.retry()
        }
    }

    companion object {
        fun initWork(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val workRequest = OneTimeWorkRequestBuilder<SyncWorker>()
                .setConstraints(constraints)
                .build()

            WorkManager
                .getInstance(context)
                .enqueueUniqueWork(
                    "dataSync",
                    ExistingWorkPolicy.KEEP,
                    workRequest
                )
        }
    }
}
