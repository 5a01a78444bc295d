/*
 * Posts the stack data notification when the upload queue query returns a value above zero, as a
 * WorkManager job with Hilt-injected dependencies.
 */
package org.soldenex.soldenex.network.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.util.logExceptionToCrashlytics
import org.soldenex.soldenex.util.sendStackDataNotification

@HiltWorker
class StackDataNotifier @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val dbMainRepository: IDBMainRepository
) : CoroutineWorker(context, params) {
    private val appContext: Context = context

    override suspend fun doWork(): Result {
        // A database error is logged and swallowed, so the notification is skipped for that run.
        try {
            val unsaved = pendingUploads()
            if (unsaved > 0) appContext.sendStackDataNotification()
        } catch (e: Exception) {
            logExceptionToCrashlytics("Error fetching unfinished activities count", e)
        }

        // Success is always returned, so WorkManager never retries this work.
        return Result.success()
    }

    /**
     * The repository value is passed through unchanged, and doWork treats anything above zero as
     * pending uploads.
     */
    private suspend fun pendingUploads() = dbMainRepository.uploadQueueHasItems()
}
