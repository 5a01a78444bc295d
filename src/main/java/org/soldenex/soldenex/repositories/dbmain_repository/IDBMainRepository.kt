/*
 * Declares the contract of the main local repository: one-shot suspend reads and writes over
 * activities, questionnaires, measurements, photos, the upload queue, offline map references and
 * projects. It also declares Flow-returning members for data that callers observe or page through.
 * The interface holds no state; an implementing class decides how each call reaches the database
 * or the backend. Flow<PagingData<...>> members feed paged lists, while Flow<ApiCallResult<...>>
 * members wrap network calls whose outcome arrives as a stream.
 */
package org.soldenex.soldenex.repositories.dbmain_repository

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import org.soldenex.soldenex.db.models.ActivityEntity
import org.soldenex.soldenex.db.models.ActivityJsonEntity
import org.soldenex.soldenex.db.models.OfflineMapEntity
import org.soldenex.soldenex.db.models.OptionEntity
import org.soldenex.soldenex.db.models.PhotoEntity
import org.soldenex.soldenex.db.models.TMEntity
import org.soldenex.soldenex.db.models.UploadQueueEntity
import org.soldenex.soldenex.db.models.UserInputEntity
import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson
import org.soldenex.soldenex.db.models.relations.ActivityJsonAndEntity
import org.soldenex.soldenex.db.models.relations.PageOptionInput
import org.soldenex.soldenex.db.models.relations.QuestionnaireWithPages
import org.soldenex.soldenex.db.models.relations.QuestionnaireWithPagesAndOptions
import org.soldenex.soldenex.models.AccountDeletionResponse
import org.soldenex.soldenex.models.AllProjectsResponse
import org.soldenex.soldenex.models.DeletionIDResponse
import org.soldenex.soldenex.models.Photo
import org.soldenex.soldenex.models.TreeMeasurement
import org.soldenex.soldenex.models.SoldenexProject
import org.soldenex.soldenex.network.models.ActivityDTO
import org.soldenex.soldenex.util.ApiCallResult

interface IDBMainRepository {
    suspend fun getAllTreeMeasurements(): List<TMEntity>
    suspend fun getAllCompletedActivities(): List<ActivityEntity>
    /**
     * Takes a page size and a row offset, so callers can walk completed activities in steps
     * instead of loading them all through getAllCompletedActivities.
     */
    suspend fun getCompletedActivitiesByPage(pageSize: Int, offset: Int): List<ActivityEntity>
    suspend fun countCompletedActivities(): Int
    suspend fun countUnfinishedActivities(): Int
    suspend fun countUnfinishedActivitiesByType(type: String): Int

    /**
     * The return type is non-null, so a missing id cannot be reported by returning null here,
     * unlike the nullable remote-id lookups further down.
     */
    suspend fun getActivityEntity(activityId: Long): ActivityEntity

    suspend fun getAllActivities(): List<ActivityEntity>
    /**
     * Returns Paging library streams, so rows load in pages as the collector consumes them rather
     * than arriving as one list.
     */
    fun getAllActivitiesPaged(): Flow<PagingData<ActivityEntityAndJson>>
    fun getAllUnfinishedActivitiesPaged(): Flow<PagingData<ActivityEntityAndJson>>
    suspend fun getActivityEntityAndJson(activityId: Long): ActivityEntityAndJson
    suspend fun getActivityJson(jsonId: Long): ActivityJsonEntity
    suspend fun markActivityInProgress(activityId: Long)
    suspend fun deleteActivity(activityId: Long)
    suspend fun getAllActivitiesAndJson(): List<ActivityEntityAndJson>
    suspend fun getQuestionnaireWithPages(questionnaireId: Long): QuestionnaireWithPages
    suspend fun getQuestionnaireWithPagesAndOptions(activityId: Long): List<QuestionnaireWithPagesAndOptions>
    suspend fun getQuestionnaireAnswers(questionnaireId: Long): List<UserInputEntity>
    suspend fun markQuestionnaireAsCompleted(id: Long)
    suspend fun markQueueItemAsUploaded(activityId: Long, queueItemId: Long)
    suspend fun addDataToUploadQueue(upload: UploadQueueEntity)
    /**
     * The nullable result is how a lookup by uuid and type reports that no matching queue entry
     * exists.
     */
    suspend fun checkIfItemIsInUploadQueue(
        uuid: String,
        type: String
    ): UploadQueueEntity?
    suspend fun findMeasurementsInUploadQueueByActivityId(
        activityId: Long,
        uploadType: String
    ): List<UploadQueueEntity>
    suspend fun countUploadQueueEntryByTypeAndActivity(type: String, activityId: Long): Int
    /**
     * The queued byte total is a Long, while getTotalBytesAtStartOfSync below returns an Int, so
     * the two values need a conversion before they are compared.
     */
    suspend fun getTotalBytesToUploadInQueue(): Long
    suspend fun findUploadQueueItemByActivityId(activityId: Long, uploadType: String): UploadQueueEntity?
    suspend fun uploadQueueHasItems(): Int
    suspend fun getUserInput(pageId: Long): String
    suspend fun getPageOptions(pageId: Long): List<OptionEntity>
    suspend fun updateOption(id: Long, isSelected: Boolean)
    /**
     * pageId is nullable here and in updateQuestionPhoto, so implementations can receive calls
     * that carry no page.
     */
    suspend fun updateUserInput(pageId: Long?, response: String)
    suspend fun getQuestionnaire(questionnaireId: Long): QuestionnaireWithPagesAndOptions?
    suspend fun insertOfflineMapReference(offlineMapEntity: OfflineMapEntity): Long
    suspend fun getOfflineMapsReferences(): List<OfflineMapEntity>
    suspend fun deleteOfflineMapReference(regionName: String)
    suspend fun getAllDeletedOfflineMapsReferences(): List<OfflineMapEntity>
    suspend fun updateOfflineMapReference(regionName: String, deletion: Int)
    suspend fun getTotalBytesAtStartOfSync(): Int
    suspend fun onAcknowledgeSuccessfulSync()
    suspend fun restoreOfflineMapReference(mapId: Long)
    suspend fun fetchPlannedActivitiesFromBackend()
    suspend fun searchPlots(query: String): List<ActivityJsonEntity>
    fun getAdhocLandSurveys(): Flow<List<ActivityJsonEntity>>
    suspend fun searchTreeSurveys(query: String): List<ActivityJsonEntity>
    suspend fun getAllActivityPlotsForOfflineMapDownloads(): List<ActivityJsonEntity>
    suspend fun getAllAdhocTreeSurveys(): List<ActivityJsonEntity>
    suspend fun insertActivityEntity(activityJson: ActivityJsonEntity): Long
    suspend fun deleteAdHocActivity(activityId: Long)
    suspend fun insertLandSurveyPhoto(photo: PhotoEntity): Long
    suspend fun markLandSurveyAsCompleted(surveyId: Long)
    suspend fun insertTreeMeasurementAndPhoto(
        treeMeasurement: TreeMeasurement,
        photo: Photo,
        imageType: String
    ): Boolean

    /**
     * DBMainRepositoryHelper.uploadDiagnostics yields 1 for a finished upload and 2 for a skip or
     * failure as a plain Int. This member exposes a diagnostics result as a Flow of Int instead.
     */
    suspend fun uploadDiagnostics(): Flow<Int>
    suspend fun deleteFromUploadQueue(activityId: Long)
    suspend fun getPageOptionInputByPageId(pageId: Long): List<PageOptionInput>
    suspend fun updateQuestionPhoto(pageId: Long?, imagePath: String)
    suspend fun getQuestionPhoto(pageId: Long): String?
    suspend fun insertProjectsIntoDatabase(projects: List<SoldenexProject>)
    /**
     * Returns a Flow of ApiCallResult, so callers collect the call's result states instead of
     * receiving one direct value.
     */
    fun fetchProjectsFromBackend(): Flow<ApiCallResult<AllProjectsResponse>>
    /**
     * Not a suspend function, unlike getDateOfLastSync, so it can be called outside a coroutine.
     */
    fun formatLastSyncDate(): String
    suspend fun getDateOfLastSync(): String
    suspend fun deleteMyAccount(
        deletionId: String
    ): Flow<ApiCallResult<AccountDeletionResponse>>

    suspend fun generateAccountDeletionID(): Flow<ApiCallResult<DeletionIDResponse>>
    suspend fun getActivityEntityByRemoteId(remoteId: Long): ActivityEntity?
    suspend fun getActivityEntitiesByRemoteId(remoteId: Long): List<ActivityEntity>
    suspend fun getActivityByEntityId(entityId: Long): ActivityEntity
    fun getNextTwoOneTimeActivities(): Flow<List<ActivityJsonAndEntity>>
    suspend fun getPlannedActivitiesJsonList(): List<ActivityJsonAndEntity>
    suspend fun getPlannedActivityByJsonId(jsonId: Long): ActivityEntity?
    suspend fun syncPlannedActivities(plannedActivities: List<ActivityDTO>)
    fun getNumberOfItemsToSync(): Flow<Int>
    fun getOfflineSyncStatus(): Flow<Int>
    suspend fun getQuestionnaireByActivityId(activityId: Long): List<QuestionnaireWithPages>
    suspend fun uploadItemsInQueue()
}
