package org.soldenex.soldenex.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import org.soldenex.soldenex.db.models.ActivityEntity
import org.soldenex.soldenex.db.models.ActivityJsonEntity
import org.soldenex.soldenex.db.models.PhotoEntity
import org.soldenex.soldenex.db.models.UploadQueueEntity
import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson
import org.soldenex.soldenex.db.models.relations.ActivityJsonAndEntity

@Dao
interface ActivityDao {
    /**
     * ===============================
     * ACTIVITY ENTITY
     * ===============================
     */

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertActivity(activity: ActivityEntity): Long

    @Query("DELETE FROM activity WHERE id = :activityId")
    suspend fun deleteActivityEntity(activityId: Long)

    @Transaction
    @Query("SELECT * FROM activity")
    suspend fun getActivities(): List<ActivityEntity>

    @Query("SELECT * FROM activity")
    suspend fun getActivitiesSync(): List<ActivityEntity>

    /**
     * Only a planned activity that is not yet completed matches; if there are several, LIMIT 1
     * picks one in no defined order.
     */
    @Query("SELECT * FROM activity WHERE json_id = :jsonId AND planned = 1 AND completed = 0 LIMIT 1")
    suspend fun getPlannedActivityByJsonId(jsonId: Long): ActivityEntity?

    @Query("SELECT * FROM activity WHERE id = :activityId LIMIT 1")
    suspend fun getActivityEntity(activityId: Long): ActivityEntity

    /**
     * The json_id column often contains the remote id of the activity json
     * This query helps to search for a matching entity when we receive a value of json_id
     */
    @Query("SELECT * FROM activity WHERE json_id = :jsonId LIMIT 1")
    suspend fun getActivityEntityByRemoteId(jsonId: Long): ActivityEntity

    @Query("SELECT * FROM activity WHERE json_id = :jsonId")
    suspend fun getActivityEntitiesByRemoteId(jsonId: Long): List<ActivityEntity>

    @Transaction
    @Query("SELECT * FROM activity WHERE completed = 1")
    suspend fun getAllCompletedActivities(): List<ActivityEntity>

    /**
     * Count all unfinished activities (completed = 0 and planned = 0)
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM activity WHERE completed = 0 AND planned = 0")
    suspend fun countUnfinishedActivities(): Int

    /**
     * Count completed activities (completed = 1)
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM activity WHERE completed = 1")
    suspend fun countCompletedActivities(): Int

    /**
     * Count unresolved completed activities (completed = 1 and has_inconsistencies = 1)
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM activity WHERE completed = 1 AND has_inconsistencies = 1")
    suspend fun countUnresolvedCompletedActivities(): Int

    /**
     * Count unfinished activities by type (completed = 0 and planned = 0)
     */
    @Transaction
    @Query("""
        SELECT COUNT(DISTINCT a.id) 
        FROM activity a
        INNER JOIN measurement m ON a.id = m.activity_id
        WHERE m.type = :type AND a.completed = 0 AND a.planned = 0
        """)
    /**
     * DISTINCT keeps an activity with several measurements of the same type from being counted
     * more than once.
     */
    suspend fun countUnfinishedActivitiesByType(type: String): Int

    /**
     * Example: with pageSize 20 and offset 40, rows 41 to 60 are returned, newest start_time
     * first.
     */
    @Transaction
    @Query("SELECT * FROM activity WHERE completed = 1 ORDER BY start_time DESC LIMIT :pageSize OFFSET :offset")
    suspend fun getCompletedActivitiesByPage(pageSize: Int, offset: Int): List<ActivityEntity>

    @Query("UPDATE activity SET completed = 1 WHERE id = :activityId")
    suspend fun markActivityAsCompleted(activityId: Long)

    /**
     * Sets completed = 0 and aai_complementary_form = 0
     */
    @Query("UPDATE activity SET completed = 0, aai_complementary_form = 0 WHERE id = :activityId")
    suspend fun markActivityInProgress(activityId: Long)

    /**
     * Updates the end time of the activity
     */
    @Query("UPDATE activity SET end_time = :date, completed = 1 WHERE id = :activityId")
    suspend fun setActivityEndDate(activityId: Long, date: String)

    /**
     * Marks activity as completed and sets the end time
     */
    @Transaction
    suspend fun setActivityEndDateAndMarkAsCompleted(activityId: Long, date: String) {
        // Runs inside one transaction, so the completed flag and the end time are set together or
        // not at all; setActivityEndDate also sets completed = 1, which makes this first call
        // redundant but harmless.
        markActivityAsCompleted(activityId)
        setActivityEndDate(activityId, date)
    }

    /**
     * ===============================
     * ACTIVITY METADATA
     * ===============================
     */

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertOrUpdateActivityJson(json: ActivityJsonEntity): Long

    /**
     * Despite its name, this deletes from activity_json, not from activity.
     */
    @Query("DELETE FROM activity_json WHERE id = :activityId")
    suspend fun deleteActivity(activityId: Long)

    @Transaction
    @Query("SELECT * FROM activity_json WHERE id = :jsonId")
    suspend fun getActivityJson(jsonId: Long): ActivityJsonEntity?

    @Transaction
    @Query("SELECT * FROM activity_json")
    fun getActivityJsonAndEntities(): Flow<List<ActivityJsonAndEntity>>

    /**
     * The id DESC tie-break keeps the order stable when two rows share a pu_start_date.
     */
    @Transaction
    @Query("SELECT * FROM activity_json WHERE activity_type = 'onetime' ORDER BY pu_start_date DESC, id DESC LIMIT 2")
    fun getNextTwoOneTimeActivities(): Flow<List<ActivityJsonAndEntity>>

    /**
     * Get a single ActivityEntity and its metadata
     */
    @Transaction
    @Query("SELECT * FROM activity WHERE id = :activityId")
    suspend fun getActivityEntityAndJson(activityId: Long): ActivityEntityAndJson?

    @Query("SELECT * FROM activity_json")
    suspend fun getActivityJsonEntities(): List<ActivityJsonEntity>

    @Transaction
    @Query("SELECT * FROM upload_queue WHERE activity_id = :activityId AND type = :uploadType")
    suspend fun findMeasurementsInUploadQueueByActivityId(activityId: Long, uploadType: String): List<UploadQueueEntity>

    /**
     * Soft delete: adhoc survey queries filter on deleted = 0, but the one-time queries do not.
     */
    @Transaction
    @Query("UPDATE activity_json SET deleted = 1 WHERE id = :jsonId")
    suspend fun markActivityJsonAsDeleted(jsonId: Long)

    @Transaction
    @Query("SELECT * FROM upload_queue WHERE activity_id = :activityId AND type = :uploadType LIMIT 1")
    suspend fun findUploadQueueItemByActivityId(activityId: Long, uploadType: String): UploadQueueEntity

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertUploadQueueEntity(entity: UploadQueueEntity)

    /**
     * date() compares calendar days in UTC, as date('now') is UTC; a plot qualifies once its start
     * day has come and until its end day is over, and a NULL end date means it never ends.
     */
    @Transaction
    @Query("""
        SELECT aj.* 
        FROM activity_json aj
        WHERE aj.activity_type = 'onetime'
        AND (aj.pu_start_date IS NOT NULL AND date(aj.pu_start_date) <= date('now'))
        AND (aj.pu_end_date IS NULL OR date(aj.pu_end_date) >= date('now'))
    """)
    suspend fun getAllAssignedPlannedActivityPlots(): List<ActivityJsonEntity>

    @Transaction
    @Query("""
        SELECT aj.*
        FROM activity_json aj
        WHERE aj.activity_type = 'adhoc' AND aj.activity_subtype = 'tree' AND aj.deleted = 0
        ORDER BY aj.title ASC
    """)
    suspend fun getAllAdhocTreeSurveys(): List<ActivityJsonEntity>

    @Query("""
        SELECT * FROM activity_json
        WHERE activity_type = 'onetime' AND title LIKE '%' || :query || '%'
        ORDER BY title ASC
    """)
    /**
     * The query text is not escaped, so '%' or '_' typed by the user act as wildcards; an empty
     * query matches every one-time plot.
     */
    suspend fun searchPlots(query: String): List<ActivityJsonEntity>

    @Query("""
        SELECT * FROM activity_json
        WHERE activity_type = 'adhoc' AND activity_subtype = 'tree' AND deleted = 0
        AND title LIKE '%' || :query || '%'
        ORDER BY title ASC
    """)
    /**
     * As in searchPlots, an empty query returns every non-deleted adhoc tree survey.
     */
    suspend fun searchTreeSurveys(query: String): List<ActivityJsonEntity>

    /**
     * With no ORDER BY, which rows make up the batch is not defined.
     */
    @Query("SELECT * FROM upload_queue LIMIT :batchSize")
    suspend fun getUploadQueueBatch(batchSize: Int): List<UploadQueueEntity>

    @Query("SELECT * FROM upload_queue WHERE uuid = :uuid AND type = :type LIMIT 1")
    suspend fun checkIfItemIsInUploadQueue(uuid: String, type: String): UploadQueueEntity?

    @Query("DELETE FROM upload_queue WHERE activity_id = :activityId")
    suspend fun deleteFromUploadQueue(activityId: Long)

    @Query("SELECT COUNT(*) FROM upload_queue WHERE type = :type AND activity_id = :activityId")
    suspend fun countUploadQueueEntryByTypeAndActivity(type: String, activityId: Long): Int

    @Query("UPDATE upload_queue SET upload_json = :newUploadJson WHERE activity_id = :activityId AND type = :activityType")
    suspend fun updateActivityJsonInUploadQueue(newUploadJson: String, activityId: Long, activityType: String)

    @Query("SELECT COUNT(*) FROM upload_queue")
    fun getNumberOfItemsToSync(): Flow<Int>

    @Transaction
    @Query("SELECT a.* FROM activity a INNER JOIN activity_json aj ON a.json_id = aj.id")
    suspend fun getActivitiesAndJson(): List<ActivityEntityAndJson>

    /**
     * LENGTH on TEXT counts characters rather than bytes, so non-ASCII payloads are undercounted;
     * COALESCE returns 0 for an empty queue where SUM would give NULL.
     */
    @Transaction
    @Query("SELECT COALESCE(SUM(LENGTH(upload_json)), 0) FROM upload_queue")
    suspend fun getTotalBytesToUploadInQueue(): Long

    /**
     * Gets the item in the upload queue that has this activity id, type and uploadJson
     * If one can't be found it returns null
     */
    @Transaction
    @Query("SELECT * FROM upload_queue WHERE activity_id = :activityId AND type = :type AND upload_json = :uploadJson LIMIT 1")
    suspend fun getExistingEntry(
        activityId: Long,
        type: String,
        uploadJson: String
    ): UploadQueueEntity?

    @Transaction
    suspend fun insertUploadQueueEntityIfNotExists(entity: UploadQueueEntity) {
        // The match requires all three of activity id, type and the exact upload_json text, so the
        // same activity and type with a different payload is queued again as a separate row.
        val existingEntry = getExistingEntry(entity.activityId, entity.type, entity.uploadJson)
        if (existingEntry == null) {
            // Insert uses IGNORE, so a row that clashes on a key or unique constraint is dropped
            // without error instead of failing the transaction.
            insertUploadQueueEntity(entity)
        }
    }

    /**
     * Items that have reached 3 retries are left out; incrementUploadQueueItemRetryCount sets
     * status to 'failed', which this query also skips, so a failed item is only retried again if
     * its status is set back to 'pending' or 'new'.
     */
    @Transaction
    @Query("SELECT * FROM upload_queue WHERE for_upload = 1 AND (status = 'pending' OR status = 'new') AND (retries IS NULL OR retries < 3)")
    suspend fun getFailedUploadsToRetry(): List<UploadQueueEntity>

    /**
     * The activity id must match as well, so a queue id paired with the wrong activity updates
     * nothing.
     */
    @Query("UPDATE upload_queue SET status = 'uploaded' WHERE activity_id = :activityId AND id = :queueItemId")
    suspend fun markQueueEntityAsUploaded(activityId: Long, queueItemId: Long)

    @Query("UPDATE activity SET start_time = :date WHERE id = :activityId")
    suspend fun setActivityStartDate(activityId: Long, date: String)

    @Query("UPDATE upload_queue SET for_upload = 1 WHERE id = :queueItemId")
    suspend fun markQueueEntityAsForUpload(queueItemId: Long)

    @Query("UPDATE activity SET completed = 1, has_inconsistencies = 0 WHERE id = :activityId")
    suspend fun markActivityEntityInconsistenciesResolved(activityId: Long)

    /**
     * This also marks the activity completed.
     */
    @Query("UPDATE activity SET completed = 1, measurement_count = :count WHERE id = :activityId")
    suspend fun updateActivityMeasurementCount(activityId: Long, count: Int)

    /**
     * Expects the database_id not the json_id
     */
    @Query("SELECT COUNT(*) > 0 FROM activity WHERE id = :id")
    suspend fun activityExists(id: Long): Boolean

    @Query("SELECT * FROM activity_json WHERE activity_type = 'adhoc' AND deleted = 0 AND activity_subtype = 'land'")
    fun getAdhocLandSurveys(): Flow<List<ActivityJsonEntity>>

    @Transaction
    @Query("SELECT * FROM activity_json WHERE activity_type = 'adhoc' AND deleted = 0 AND activity_subtype = 'land' LIMIT :limit OFFSET :offset")
    suspend fun getActivityJsonEntitiesPaginated(limit: Int, offset: Int): List<ActivityJsonEntity>

    /**
     * Paged query for unfinished activities for Room Paging 3
     * Returns activities where completed = 0 AND planned = 0
     */
    @Transaction
    @Query("""
        SELECT aj.*, a.*
        FROM activity a
        INNER JOIN activity_json aj ON a.json_id = aj.id
        WHERE a.completed = 0
        AND a.planned = 0 ORDER BY a.id DESC
    """)
    /**
     * Selecting aj.* before a.* means that, on shared column names such as id, Room maps the
     * activity columns, which come later.
     */
    fun getAllUnfinishedActivitiesPaged(): PagingSource<Int, ActivityEntityAndJson>

    /**
     * Paged query for all activities for Room Paging 3
     * Returns all activities (any state)
     */
    @Transaction
    @Query("""
        SELECT aj.*, a.*
        FROM activity a
        INNER JOIN activity_json aj ON a.json_id = aj.id
        WHERE a.completed != 3 ORDER BY a.id DESC
    """)
    /**
     * Only rows with completed = 3 are excluded, so both in-progress and completed activities
     * appear, newest id first.
     */
    fun getAllActivitiesPaged(): PagingSource<Int, ActivityEntityAndJson>

    /**
     * Without ORDER BY, LIMIT/OFFSET pages may overlap or skip rows between calls.
     */
    @Transaction
    @Query("SELECT * FROM activity_json LIMIT :limit OFFSET :offset")
    suspend fun getActivityJsonAndEntitiesPaginated(limit: Int, offset: Int): List<ActivityJsonAndEntity>

    @Transaction
    @Query("SELECT * FROM upload_queue LIMIT :limit OFFSET :offset")
    suspend fun getUploadQueuePaginated(limit: Int, offset: Int): List<UploadQueueEntity>

    /**
     * Paginated query for photos
     * Returns photos ordered by id for consistent pagination
     */
    @Query("SELECT * FROM photos ORDER BY id LIMIT :limit OFFSET :offset")
    suspend fun getPhotosPaginated(limit: Int, offset: Int): List<PhotoEntity>

    /**
     * Returns the number of items in the upload queue
     */
    @Query("SELECT COUNT(*) FROM upload_queue")
    suspend fun uploadQueueHasItemsToSync(): Int


    /**
     * Marks a queue item as failed and increments its retry count
     */
    @Query("UPDATE upload_queue SET status = 'failed', retries = COALESCE(retries, 0) + 1 WHERE id = :queueItemId")
    suspend fun incrementUploadQueueItemRetryCount(queueItemId: Long)

}
