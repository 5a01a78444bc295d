package org.soldenex.soldenex.repositories.offline_activity_repository

/**
 * Repository contract for finishing offline activities and keeping their upload queue consistent.
 */
interface IOfflineActivityRepository {

    /**
     * Mark an activity completed
     */
    suspend fun finishActivity(activityId: Long)

    /**
     * Resolves inconsistencies between completed activities and the upload queue.
     */
    suspend fun resolveActivityUploadQueueInconsistencies()
}
