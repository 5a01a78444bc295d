/*
 * Counts unfinished activities in the database and, when there is at least one, sets the
 * notification badge to that count, as a WorkManager job. A count of zero leaves the badge
 * untouched.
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
import org.soldenex.soldenex.util.updateNotificationBadge

@HiltWorker
class UnfinishedActivitiesNotifier @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val dbMainRepository: IDBMainRepository
) : CoroutineWorker(context, params) {
    private val appContext: Context = context

    override suspend fun doWork(): Result {
        try {
            val unfinishedCount = dbMainRepository.countUnfinishedActivities()
            if (unfinishedCount > 0) {
                appContext.updateNotificationBadge(unfinishedCount)
            }
        } catch (e: Exception) {
            // The error is logged and swallowed, and the work still reports success, so
            // WorkManager never retries it.
            logExceptionToCrashlytics("Error fetching unfinished activities count", e)
        }

        return Result.success()
    }
}
