/*
 * Reads the stored FCM token from the preferences store and sends it to the server through the
 * main repository, as a WorkManager job whose dependencies Hilt supplies. A successful call ends
 * the work as success, and a failed call is logged with its error.
 */
package org.soldenex.soldenex.network.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.repositories.main_repository.IMainRepository
import org.soldenex.soldenex.util.ApiCallResult
import org.soldenex.soldenex.util.logExceptionToCrashlytics

@HiltWorker
class FCMTokenUpdateWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val protoPreferences: DatastorePreferences,
    private val mainRepository: IMainRepository
) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val fcmToken = protoPreferences.getFCMToken()
        when (val result = mainRepository.sendFCMToken(fcmToken)) {
            is ApiCallResult.OnSuccess -> {
                return Result.success()
            }
            is ApiCallResult.OnFailure -> {
                logExceptionToCrashlytics("Error saving fcm token", result.error)
                // Failure rather than retry means WorkManager does not run this request again, so
                // the token is only resent if new work is enqueued.
                return Result.failure()
            }
        }
    }
}
