package org.soldenex.soldenex.network.workers

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.navigation.NavDeepLinkBuilder
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.Gson
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import java.util.UUID
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.soldenex.soldenex.R
import org.soldenex.soldenex.db.dao.ActivityDao
import org.soldenex.soldenex.db.models.UploadQueueEntity
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.models.UploadStat
import org.soldenex.soldenex.network.RequestManager
import org.soldenex.soldenex.network.models.ActivityUploadDTO
import org.soldenex.soldenex.network.models.BinaryDataDTO
import org.soldenex.soldenex.network.models.MeasurementDTO
import org.soldenex.soldenex.repositories.AppSessionRepository
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.repositories.offline_activity_repository.IOfflineActivityRepository
import org.soldenex.soldenex.ui.MainActivity
import org.soldenex.soldenex.util.ApiCallResult
import org.soldenex.soldenex.util.IDispatcherProvider
import org.soldenex.soldenex.util.LogHelper
import org.soldenex.soldenex.util.MEASUREMENT_TYPES
import org.soldenex.soldenex.util.NotificationHelper
import org.soldenex.soldenex.util.calculateSyncPercentage
import org.soldenex.soldenex.util.calculateTimeLeft
import org.soldenex.soldenex.util.calculateUploadSpeed
import org.soldenex.soldenex.util.friendlyTimeFromSeconds
import org.soldenex.soldenex.util.getNotificationManager
import org.soldenex.soldenex.util.humanReadableByteCountSI
import org.soldenex.soldenex.util.logExceptionToCrashlytics

/**
 * Worker class to upload data in the background.
 */
@HiltWorker
class UploadWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val requestManager: RequestManager,
    private val dbMainRepository: IDBMainRepository,
    private val offlineActivityRepository: IOfflineActivityRepository,
    private val activityDao: ActivityDao,
    private val dispatcher: IDispatcherProvider,
    private val protoPreferences: DatastorePreferences,
    private val appSessionRepository: AppSessionRepository
) : CoroutineWorker(context, params) {

    /**
     * Counter for consecutive 499 (Client Closed Request) errors.
     *
     * When 5 or more occur in a row, the error code is saved to preferences.
     *
     * Reset to 0 whenever an upload succeeds.
     */
    private var consecutive499Errors = 0

    val logger = LogHelper(context)
    override suspend fun doWork(): Result {

        // Even first, do the cleanup
        try {
            // The status is set to true before cleanup so an earlier failed status is cleared at
            // the start of each run. Cleanup errors are only logged, so the upload still goes
            // ahead.
            protoPreferences.setUploadStatus(true)
            offlineActivityRepository.resolveActivityUploadQueueInconsistencies()
        } catch (e: Exception) {
            logExceptionToCrashlytics(
                "Error resolving upload queue inconsistencies",
                e
            )
        }

        var failureUpload = false

        // Step 1: Initialize notification and pending intent
        val notificationBuilder = createUploadNotification(applicationContext)
        val contentPendingIntent = createAppPendingIntent(applicationContext)

        // Step 2: Upload queue processing
        var hasMoreData = true
        val uploadQueueBatchSize = 20 // Number of items to process per batch
        // The total is read once at start, so progress is measured against the bytes queued when
        // the run began. Going through toInt() truncates values above Int.MAX_VALUE before
        // widening back to Long.
        val initialBytesTotal = protoPreferences.getTotalBytesToSync()
            .toInt().toLong()
        val timeUploadStarted = System.currentTimeMillis()

        while (hasMoreData) {
            val queueBatch = getUploadQueueBatch(uploadQueueBatchSize)
            // A short batch means the queue is drained; a full batch of exactly 20 forces one more
            // query, which may come back empty and end the loop. Items that failed stay in the
            // queue, so a batch with any failure ends the loop and they wait for the retry run.
            hasMoreData = queueBatch.size == uploadQueueBatchSize

            queueBatch.forEach { queueItem ->
                val failed = uploadQueueItem(queueItem)
                if (failed != null) {
                    failureUpload = true
                    hasMoreData = false
                }

                // Cache bytes left to avoid duplicate calls
                val bytesLeft = getBytesLeftToUploadInQueue()

                // Update notification
                updateUploadNotification(
                    applicationContext,
                    notificationBuilder,
                    initialBytesTotal,
                    bytesLeft,
                    timeUploadStarted,
                    contentPendingIntent
                )

                // Update worker progress
                setProgress(
                    workDataOf(
                        "initialBytesTotal" to initialBytesTotal,
                        "currentBytesTotal" to bytesLeft,
                        "timeUploadStarted" to timeUploadStarted
                    )
                )
            }
        }

        // Return the result based on the upload outcome
        return if (failureUpload) {
            // One failed item makes the whole run retry, even if every other item succeeded.
            Result.retry()
        } else {
            Result.success()
        }
    }

    private fun createUploadNotification(context: Context): NotificationCompat.Builder {
        return NotificationHelper.notificationBuilder(
            context,
            "upload",
            context.getString(R.string.data_upload_label),
            R.drawable.ic_cloud_upload,
            true
        )
    }

    private fun updateUploadNotification(
        context: Context,
        notificationBuilder: NotificationCompat.Builder,
        initialBytesTotal: Long,
        currentBytesTotal: Long,
        timeUploadStarted: Long,
        pendingIntent: PendingIntent
    ) {
        val timeElapsed = (System.currentTimeMillis() - timeUploadStarted) / 1000
        // Example: 10,000 bytes at start and 2,500 left gives 7,500 uploaded. If more items are
        // queued during the run, the bytes left can exceed the start total and this value goes
        // negative.
        val bytesUploaded = initialBytesTotal - currentBytesTotal
        val percentage = calculateSyncPercentage(initialBytesTotal, currentBytesTotal)
        val uploadSpeed = calculateUploadSpeed(timeElapsed, bytesUploaded)
        // The remaining amount equals currentBytesTotal, since initialBytesTotal minus
        // bytesUploaded cancels out to it.
        val timeLeft = calculateTimeLeft(uploadSpeed, initialBytesTotal - bytesUploaded)

        // Build notification text
        val notificationText = "${humanReadableByteCountSI(uploadSpeed.toLong())}/s - " +
                "${humanReadableByteCountSI(bytesUploaded)} of " +
                "${humanReadableByteCountSI(initialBytesTotal)}, " +
                "${timeLeft.friendlyTimeFromSeconds()} left"

        // Notify the notification manager
        val notificationManager = context.getNotificationManager()
        // At exactly 100 percent the text switches to the completed label, and the notification is
        // no longer ongoing, so the user can dismiss it.
        val contentText = if (percentage != 100) {
            notificationText
        } else {
            context.getString(R.string.label_all_data_uploaded)
        }
        notificationBuilder.setContentText(contentText)
            .setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
            .setProgress(100, percentage, false)
            .setAutoCancel(true)
            .setOngoing(percentage != 100)
            .setContentIntent(pendingIntent)

        // The fixed id 4 makes each update replace the same notification rather than stacking new
        // ones.
        notificationManager.notify(4, notificationBuilder.build())
    }

    private fun createAppPendingIntent(context: Context): PendingIntent {
        return NavDeepLinkBuilder(context)
            .setComponentName(MainActivity::class.java)
            .setGraph(R.navigation.nav_graph)
            .setDestination(R.id.homeFragment)
            .createPendingIntent()
    }

    private suspend fun getBytesLeftToUploadInQueue(): Long {
        return activityDao.getTotalBytesToUploadInQueue()
    }

    private suspend fun getUploadQueueBatch(batchSize: Int): List<UploadQueueEntity> {
        return withContext(dispatcher.io) {
            activityDao.getUploadQueueBatch(batchSize)
        }
    }

    /**
     * Uploads a single queue item by dispatching to the appropriate API based on item type.
     *
     * @param item The queue item to upload
     * @return `null` if the upload was successful (not failed), `true` if the upload failed and should be retried
     */
    private suspend fun uploadQueueItem(item: UploadQueueEntity): Boolean? {
        // Returns null when the item should not count as a failure and true when the run should
        // end with Result.retry(). A JSON parse error, a bad UUID in the stats call or any other
        // exception counts as a failure.
        return try {
            val gson = Gson()
            val startTime = System.currentTimeMillis()

            when (item.type) {
                "land_measurement", "tree_measurement" -> {
                    val measurement = gson.fromJson(item.uploadJson, MeasurementDTO::class.java)

                    // Use corrected measurement type for trees
                    val measurementFixed = if (item.type == "tree_measurement" && !MEASUREMENT_TYPES.contains(measurement.measurementType)) {
                        measurement.copy(measurementType = "tree_evidence")
                    } else {
                        measurement
                    }

                    val responseCode = uploadMeasurementData(measurementFixed)
                    logger.d("QUEUE_UPLOAD", "Measurement: ${item.uploadJson} Response Code: $responseCode")
                    logSessionUploadStat(
                        measurement.id.toString(), // Track the entity this measurement is for
                        item.type,
                        startTime,
                        responseCode
                    )
                    getUploadRetryStatus(responseCode, item)
                }

                "land_survey", "one_tree", "tree_survey" -> {
                    val activities = gson.fromJson(item.uploadJson, ActivityUploadDTO::class.java)
                    val responseCode = uploadActivityData(mapOf("activity" to activities))
                    logger.d("QUEUE_UPLOAD", "Activity: ${item.uploadJson} Response Code: $responseCode")
                    logSessionUploadStat(
                        activities.id.toString(), // Track the entity this activity is for
                        item.type,
                        startTime,
                        responseCode
                    )
                    getUploadRetryStatus(responseCode, item)
                }

                "binary_upload" -> {
                    val binaryData = gson.fromJson(item.uploadJson, BinaryDataDTO::class.java)

                    val responseCode = uploadBinaryData(binaryData)
                    logger.d("QUEUE_UPLOAD", "Binary: ${item.uploadJson} Response Code: $responseCode")
                    logSessionUploadStat(
                        binaryData.measurementId, // Track the entity this binary data is for
                        item.type,
                        startTime,
                        responseCode
                    )
                    getUploadRetryStatus(responseCode, item)
                }

                else -> {
                    // Unknown item type - consider this a failure
                    true
                }
            }
        } catch (e: Exception) {
            logger.d(
                "QUEUE_UPLOAD",
                "EXCEPTION: ${item.uploadJson} Message: ${e.message}"
            )
            true
        }
    }

    private suspend fun getUploadRetryStatus(responseCode: Int, item: UploadQueueEntity): Boolean? {
        return when (responseCode) {
            // 301 is also what uploadBinaryData returns when the local file is missing, so a
            // vanished file is dropped from the queue instead of being retried forever. Reordering
            // these branches would let a missing file fall into the generic 4xx/5xx retry path.
            201, 301, 409 -> {
                // Success, conflict resolved, or "file not found" (kind of successful as this could mean it has already been deleted)
                consecutive499Errors = 0 // Reset the 499 counter
                removeFromUploadQueue(item)
                protoPreferences.setUploadStatus(true) // Upload successful
                protoPreferences.setUploadErrorCode(0) // No error since successful
                null
            }

            // A 499 does not bump the item's retry count, unlike the other error codes. The
            // counter spans items within this worker run, so five 499s in a row across different
            // items also trigger the saved error code.
            499 -> {
                consecutive499Errors++
                // Only set error code if we have 5 consecutive failures
                if (consecutive499Errors >= 5) {
                    protoPreferences.setUploadErrorCode(499)
                }
                true
            }

            413 -> {
                incrementRetryCount(item)
                protoPreferences.setUploadErrorCode(413)
                true
            }

            503 -> {
                incrementRetryCount(item)
                protoPreferences.setUploadErrorCode(503)
                true
            }

            in 400..510 -> {
                incrementRetryCount(item)
                protoPreferences.setUploadErrorCode(0) // Default error code
                protoPreferences.setUploadStatus(false) // Upload failed
                true
            }

            else -> {
                null
            }
        }
    }

    // Send an activity to the server
    private suspend fun uploadActivityData(dataMap: Map<String, ActivityUploadDTO>): Int {
        return when (val response = requestManager.createActivity(dataMap)) {
            is ApiCallResult.OnSuccess -> {
                response.code
            }

            is ApiCallResult.OnFailure -> {
                logger.d(
                    "QUEUE_UPLOAD",
                    "Activity Exception: ${response.error.stackTraceToString()} \n Message: ${response.error.message}"
                )
                response.code
            }
        }
    }

    // Send a measurement to the server
    private suspend fun uploadMeasurementData(measurement: MeasurementDTO): Int {
        return when (val response = requestManager.uploadMeasurementData(measurement)) {
            is ApiCallResult.OnSuccess -> {
                response.code
            }

            is ApiCallResult.OnFailure -> {
                logger.d(
                    "QUEUE_UPLOAD",
                    "Measurement Exception: ${response.error.stackTraceToString()} \n Message: ${response.error.message}"
                )
                response.code
            }
        }
    }

    private suspend fun uploadBinaryData(binaryDataDTO: BinaryDataDTO): Int {
        val binFile = File(binaryDataDTO.file)

        if (!binFile.exists()) {
            /**
             * `301 - Moved Permanently` is used to indicate the file was not found.
             *
             * This way the item gets removed from the upload queue.
             */
            return 301
        }

        // The file is streamed from disk when the request is written, so it must still exist at
        // send time, not only when the exists() check above ran.
        val imageRequestBody = binFile.asRequestBody("multipart/form-file".toMediaTypeOrNull())

        val imagePart = MultipartBody.Part.createFormData("file", binFile.name, imageRequestBody)

        // Create a RequestBody from the string
        val stringRequestBody =
            binaryDataDTO.measurementId.toRequestBody("text/plain".toMediaTypeOrNull())

        return when (val response = requestManager.uploadBinaryData(imagePart, stringRequestBody)) {
            is ApiCallResult.OnSuccess -> {
                response.code
            }

            is ApiCallResult.OnFailure -> {
                logger.d(
                    "QUEUE_UPLOAD",
                    "Binary Exception: ${response.error.stackTraceToString()} \n Message: ${response.error.message}"
                )
                response.code
            }
        }
    }

    /**
     * Remove the activity from the upload queue
     * @param item The item to remove
     */
    private suspend fun removeFromUploadQueue(item: UploadQueueEntity) {
        // Despite the name, this marks the item as uploaded through the repository rather than
        // deleting it here, keyed by both the activity id and the queue item id.
        dbMainRepository.markQueueItemAsUploaded(item.activityId, item.id)
    }

    /**
     * Increment the retry count for an activity in the upload queue
     * @param queueItem The activity to increment the retry count for
     */
    private suspend fun incrementRetryCount(queueItem: UploadQueueEntity) {
        activityDao.incrementUploadQueueItemRetryCount(queueItem.id)
    }

    /**
     * Track upload statistics for the current session
     *
     * @param uuidString UUID of the entity being uploaded
     * @param itemType Type of item being uploaded (measurement, activity, etc.)
     * @param startTime Start time of the upload process
     * @param responseCode HTTP response code of the upload attempt
     */
    private suspend fun logSessionUploadStat(
        uuidString: String,
        itemType: String,
        startTime: Long,
        responseCode: Int,
    ) {
        try {
            // UUID.fromString throws on a malformed id. That is caught here so a stats failure
            // never changes the upload outcome.
            appSessionRepository.logSessionUploadStat(
                UploadStat(
                    objectUUID = UUID.fromString(uuidString),
                    objectType = itemType,
                    networkResponseTimeMillis = System.currentTimeMillis() - startTime,
                    responseCode = responseCode.toString(),
                )
            )
        } catch (e: Exception) {
            logExceptionToCrashlytics("user_tracking_error", e)
        }
    }
}
