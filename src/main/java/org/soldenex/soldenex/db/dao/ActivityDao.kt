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

    @Query("DELETE FROM Activity WHERE activityId = :activityId")
    suspend fun deleteActivityEntity(activityId: Long)

    @Transaction
    @Query("SELECT * FROM Activity")
    suspend fun getActivities(): List<ActivityEntity>

    @Query("SELECT * FROM Activity")
    suspend fun getActivitiesSync(): List<ActivityEntity>

    /**
     * Only a planned activity that is not yet completed matches; if there are several, LIMIT 1
     * picks one in no defined order.
     */
    @Query("SELECT * FROM Activity WHERE jsonId = :jsonId AND isComplete = 0 LIMIT 1")
    suspend fun getPlannedActivityByJsonId(jsonId: Long): ActivityEntity?

    @Query("SELECT * FROM Activity WHERE activityId = :activityId LIMIT 1")
    suspend fun getActivityEntity(activityId: Long): ActivityEntity

    /**
     * The jsonId column often contains the remote id of the activity json
     * This query helps to search for a matching entity when we receive a value of jsonId
     */
    @Query("SELECT * FROM Activity WHERE jsonId = :jsonId LIMIT 1")
    suspend fun getActivityEntityByRemoteId(jsonId: Long): ActivityEntity

    @Query("SELECT * FROM Activity WHERE jsonId = :jsonId")
    suspend fun getActivityEntitiesByRemoteId(jsonId: Long): List<ActivityEntity>

    @Transaction
    @Query("SELECT * FROM Activity WHERE isComplete = 1")
    suspend fun getAllCompletedActivities(): List<ActivityEntity>

    /**
     * Count all unfinished activities (started, isComplete = 0 and inProgress = 1)
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM Activity WHERE isComplete = 0 AND inProgress = 1")
    suspend fun countUnfinishedActivities(): Int

    /**
     * Count completed activities (isComplete = 1)
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM Activity WHERE isComplete = 1")
    suspend fun countCompletedActivities(): Int

    /**
     * Count unresolved completed activities (isComplete = 1 and inconsistenciesResolved not yet 1)
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM Activity WHERE isComplete = 1 AND inconsistenciesResolved IS NOT 1")
    suspend fun countUnresolvedCompletedActivities(): Int

    /**
     * Count unfinished activities by type (isComplete = 0 and inProgress = 1)
     */
    @Transaction
    @Query("""
        SELECT COUNT(DISTINCT a.activityId) 
        FROM Activity a
        WHERE a.activityType = :type AND a.isComplete = 0 AND a.inProgress = 1
        """)
    /**
     * type is the template's activity type, e.g. land_survey, tree_survey or one_tree.
     */
    suspend fun countUnfinishedActivitiesByType(type: String): Int

    /**
     * Example: with pageSize 20 and offset 40, rows 41 to 60 are returned, newest startDate
     * first.
     */
    @Transaction
    @Query("SELECT * FROM Activity WHERE isComplete = 1 ORDER BY startDate DESC LIMIT :pageSize OFFSET :offset")
    suspend fun getCompletedActivitiesByPage(pageSize: Int, offset: Int): List<ActivityEntity>

    @Query("UPDATE Activity SET isComplete = 1 WHERE activityId = :activityId")
    suspend fun markActivityAsCompleted(activityId: Long)

    /**
     * Sets isComplete = 0 and inProgress = 1
     */
    @Query("UPDATE Activity SET isComplete = 0, inProgress = 1 WHERE activityId = :activityId")
    suspend fun markActivityInProgress(activityId: Long)

    /**
     * Updates the end time of the activity
     */
    @Query("UPDATE Activity SET endDate = :date, isComplete = 1 WHERE activityId = :activityId")
    suspend fun setActivityEndDate(activityId: Long, date: String)

    /**
     * Marks activity as completed and sets the end time
     */
    @Transaction
    suspend fun setActivityEndDateAndMarkAsCompleted(activityId: Long, date: String) {
        // Runs inside one transaction, so the completed flag and the end time are set together or
        // not at all; setActivityEndDate also sets isComplete = 1, which makes this first call
        // redundant but harmless.
        markActivityAsCompleted(activityId)
        setActivityEndDate(activityId, date)
    }

    /**
     * ===============================
     * ACTIVITY METADATA
     * ===============================
     */

    /**
     * A row with the same id is replaced, so a re-sync updates the stored activity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateActivityJson(json: ActivityJsonEntity): Long

    /**
     * Despite its name, this deletes from ActivityJSON, not from Activity.
     */
    @Query("DELETE FROM ActivityJSON WHERE id = :activityId")
    suspend fun deleteActivity(activityId: Long)

    @Transaction
    @Query("SELECT * FROM ActivityJSON WHERE id = :jsonId")
    suspend fun getActivityJson(jsonId: Long): ActivityJsonEntity?

    @Transaction
    @Query("SELECT * FROM ActivityJSON")
    fun getActivityJsonAndEntities(): Flow<List<ActivityJsonAndEntity>>

    /**
     * The id DESC tie-break keeps the order stable when two rows share a startDate. frequency,
     * subtype, startDate, endDate and title are fields of the dto JSON.
     */
    @Transaction
    @Query("SELECT * FROM ActivityJSON WHERE json_extract(dto, '$.frequency') = 'onetime' ORDER BY json_extract(dto, '$.startDate') DESC, id DESC LIMIT 2")
    fun getNextTwoOneTimeActivities(): Flow<List<ActivityJsonAndEntity>>

    /**
     * Get a single ActivityEntity and its metadata
     */
    @Transaction
    @Query("SELECT * FROM Activity WHERE activityId = :activityId")
    suspend fun getActivityEntityAndJson(activityId: Long): ActivityEntityAndJson?

    @Query("SELECT * FROM ActivityJSON")
    suspend fun getActivityJsonEntities(): List<ActivityJsonEntity>

    @Transaction
    @Query("SELECT * FROM UploadQueue WHERE activityId = :activityId AND type = :uploadType")
    suspend fun findMeasurementsInUploadQueueByActivityId(activityId: Long, uploadType: String): List<UploadQueueEntity>

    /**
     * Soft delete: adhoc survey queries filter on isDeleted = 0, but the one-time queries do not.
     */
    @Transaction
    @Query("UPDATE ActivityJSON SET isDeleted = 1 WHERE id = :jsonId")
    suspend fun markActivityJsonAsDeleted(jsonId: Long)

    @Transaction
    @Query("SELECT * FROM UploadQueue WHERE activityId = :activityId AND type = :uploadType LIMIT 1")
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
        FROM ActivityJSON aj
        WHERE json_extract(aj.dto, '$.frequency') = 'onetime'
        AND (json_extract(aj.dto, '$.startDate') IS NOT NULL AND date(json_extract(aj.dto, '$.startDate')) <= date('now'))
        AND (json_extract(aj.dto, '$.endDate') IS NULL OR date(json_extract(aj.dto, '$.endDate')) >= date('now'))
    """)
    suspend fun getAllAssignedPlannedActivityPlots(): List<ActivityJsonEntity>

    @Transaction
    @Query("""
        SELECT aj.*
        FROM ActivityJSON aj
        WHERE json_extract(aj.dto, '$.frequency') = 'adhoc' AND json_extract(aj.dto, '$.subtype') = 'tree' AND aj.isDeleted = 0
        ORDER BY json_extract(aj.dto, '$.title') ASC
    """)
    suspend fun getAllAdhocTreeSurveys(): List<ActivityJsonEntity>

    @Query("""
        SELECT * FROM ActivityJSON
        WHERE json_extract(dto, '$.frequency') = 'onetime' AND json_extract(dto, '$.title') LIKE '%' || :query || '%'
        ORDER BY json_extract(dto, '$.title') ASC
    """)
    /**
     * The query text is not escaped, so '%' or '_' typed by the user act as wildcards; an empty
     * query matches every one-time plot.
     */
    suspend fun searchPlots(query: String): List<ActivityJsonEntity>

    @Query("""
        SELECT * FROM ActivityJSON
        WHERE json_extract(dto, '$.frequency') = 'adhoc' AND json_extract(dto, '$.subtype') = 'tree' AND isDeleted = 0
        AND json_extract(dto, '$.title') LIKE '%' || :query || '%'
        ORDER BY json_extract(dto, '$.title') ASC
    """)
    /**
     * As in searchPlots, an empty query returns every non-deleted adhoc tree survey.
     */
    suspend fun searchTreeSurveys(query: String): List<ActivityJsonEntity>

    /**
     * With no ORDER BY, which rows make up the batch is not defined.
     */
    @Query("SELECT * FROM UploadQueue LIMIT :batchSize")
    suspend fun getUploadQueueBatch(batchSize: Int): List<UploadQueueEntity>

    /**
     * The uuid is looked for inside the queued JSON, where the item carries its id.
     */
    @Query("SELECT * FROM UploadQueue WHERE uploadJson LIKE '%' || :uuid || '%' AND type = :type LIMIT 1")
    suspend fun checkIfItemIsInUploadQueue(uuid: String, type: String): UploadQueueEntity?

    @Query("DELETE FROM UploadQueue WHERE activityId = :activityId")
    suspend fun deleteFromUploadQueue(activityId: Long)

    @Query("SELECT COUNT(*) FROM UploadQueue WHERE type = :type AND activityId = :activityId")
    suspend fun countUploadQueueEntryByTypeAndActivity(type: String, activityId: Long): Int

    @Query("UPDATE UploadQueue SET uploadJson = :newUploadJson WHERE activityId = :activityId AND type = :activityType")
    suspend fun updateActivityJsonInUploadQueue(newUploadJson: String, activityId: Long, activityType: String)

    @Query("SELECT COUNT(*) FROM UploadQueue")
    fun getNumberOfItemsToSync(): Flow<Int>

    @Transaction
    @Query("SELECT a.* FROM Activity a INNER JOIN ActivityJSON aj ON a.jsonId = aj.id")
    suspend fun getActivitiesAndJson(): List<ActivityEntityAndJson>

    /**
     * LENGTH on TEXT counts characters rather than bytes, so non-ASCII payloads are undercounted;
     * COALESCE returns 0 for an empty queue where SUM would give NULL.
     */
    @Transaction
    @Query("SELECT COALESCE(SUM(LENGTH(uploadJson)), 0) FROM UploadQueue")
    suspend fun getTotalBytesToUploadInQueue(): Long

    /**
     * Gets the item in the upload queue that has this activity id, type and uploadJson
     * If one can't be found it returns null
     */
    @Transaction
    @Query("SELECT * FROM UploadQueue WHERE activityId = :activityId AND type = :type AND uploadJson = :uploadJson LIMIT 1")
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
     * Items that have reached 3 retries are left out; incrementUploadQueueItemRetryCount counts
     * each failed upload of an item.
     */
    @Transaction
    @Query("SELECT * FROM UploadQueue WHERE forUpload = 1 AND retryCount < 3")
    suspend fun getFailedUploadsToRetry(): List<UploadQueueEntity>

    /**
     * An uploaded item leaves the queue. The activity id must match as well, so a queue id paired
     * with the wrong activity removes nothing.
     */
    @Query("DELETE FROM UploadQueue WHERE activityId = :activityId AND id = :queueItemId")
    suspend fun markQueueEntityAsUploaded(activityId: Long, queueItemId: Long)

    @Query("UPDATE Activity SET startDate = :date WHERE activityId = :activityId")
    suspend fun setActivityStartDate(activityId: Long, date: String)

    @Query("UPDATE UploadQueue SET forUpload = 1 WHERE id = :queueItemId")
    suspend fun markQueueEntityAsForUpload(queueItemId: Long)

    @Query("UPDATE Activity SET isComplete = 1, inconsistenciesResolved = 1 WHERE activityId = :activityId")
    suspend fun markActivityEntityInconsistenciesResolved(activityId: Long)

    /**
     * This also marks the activity completed.
     */
    @Query("UPDATE Activity SET isComplete = 1, measurementCount = :count WHERE activityId = :activityId")
    suspend fun updateActivityMeasurementCount(activityId: Long, count: Int)

    /**
     * Expects the activityId not the jsonId
     */
    @Query("SELECT COUNT(*) > 0 FROM Activity WHERE activityId = :id")
    suspend fun activityExists(id: Long): Boolean

    @Query("SELECT * FROM ActivityJSON WHERE json_extract(dto, '$.frequency') = 'adhoc' AND isDeleted = 0 AND json_extract(dto, '$.subtype') = 'land'")
    fun getAdhocLandSurveys(): Flow<List<ActivityJsonEntity>>

    @Transaction
    @Query("SELECT * FROM ActivityJSON WHERE json_extract(dto, '$.frequency') = 'adhoc' AND isDeleted = 0 AND json_extract(dto, '$.subtype') = 'land' LIMIT :limit OFFSET :offset")
    suspend fun getActivityJsonEntitiesPaginated(limit: Int, offset: Int): List<ActivityJsonEntity>

    /**
     * Paged query for unfinished activities for Room Paging 3
     * Returns activities where isComplete = 0 AND inProgress = 1
     */
    @Transaction
    @Query("""
        SELECT aj.*, a.*
        FROM Activity a
        INNER JOIN ActivityJSON aj ON a.jsonId = aj.id
        WHERE a.isComplete = 0
        AND a.inProgress = 1 ORDER BY a.activityId DESC
    """)
    /**
     * Only activities whose ActivityJSON row exists are listed; the json relation is loaded
     * through jsonId.
     */
    fun getAllUnfinishedActivitiesPaged(): PagingSource<Int, ActivityEntityAndJson>

    /**
     * Paged query for all activities for Room Paging 3
     * Returns all activities (any state)
     */
    @Transaction
    @Query("""
        SELECT aj.*, a.*
        FROM Activity a
        INNER JOIN ActivityJSON aj ON a.jsonId = aj.id
        WHERE a.isComplete != 3 ORDER BY a.activityId DESC
    """)
    /**
     * Only rows with isComplete = 3 are excluded, so both in-progress and completed activities
     * appear, newest id first.
     */
    fun getAllActivitiesPaged(): PagingSource<Int, ActivityEntityAndJson>

    /**
     * Without ORDER BY, LIMIT/OFFSET pages may overlap or skip rows between calls.
     */
    @Transaction
    @Query("SELECT * FROM ActivityJSON LIMIT :limit OFFSET :offset")
    suspend fun getActivityJsonAndEntitiesPaginated(limit: Int, offset: Int): List<ActivityJsonAndEntity>

    @Transaction
    @Query("SELECT * FROM UploadQueue LIMIT :limit OFFSET :offset")
    suspend fun getUploadQueuePaginated(limit: Int, offset: Int): List<UploadQueueEntity>

    /**
     * Paginated query for photos
     * Returns photos ordered by id for consistent pagination
     */
    @Query("SELECT * FROM Photos ORDER BY photoId LIMIT :limit OFFSET :offset")
    suspend fun getPhotosPaginated(limit: Int, offset: Int): List<PhotoEntity>

    /**
     * Returns the number of items in the upload queue
     */
    @Query("SELECT COUNT(*) FROM UploadQueue")
    suspend fun uploadQueueHasItemsToSync(): Int


    /**
     * Increments the retry count of a queue item whose upload failed
     */
    @Query("UPDATE UploadQueue SET retryCount = retryCount + 1 WHERE id = :queueItemId")
    suspend fun incrementUploadQueueItemRetryCount(queueItemId: Long)

}
