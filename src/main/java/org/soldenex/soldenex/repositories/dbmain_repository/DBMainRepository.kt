/*
 * Keeps local data in step with the server and the upload queue. Most methods pass straight to a
 * DAO, and the others link steps together. fetchPlannedActivitiesFromBackend hands the server's
 * planned activities to syncPlannedActivities, which stores one activity json per activity with
 * its plot buffer. insertActivityEntity turns a json into an activity row plus empty rows for
 * questionnaire answers. uploadItemsInQueue hands the queue to one unique UploadWorker, whose
 * state getOfflineSyncStatus reports as a number. DatastorePreferences holds the shared sync
 * state: the last sync date, the queue bytes when an upload began, and whether its success was
 * acknowledged.
 */
package org.soldenex.soldenex.repositories.dbmain_repository

import android.content.Context
import androidx.lifecycle.asFlow
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.soldenex.soldenex.db.dao.ActivityDao
import org.soldenex.soldenex.db.dao.LandSurveyDao
import org.soldenex.soldenex.db.dao.MeasurementDao
import org.soldenex.soldenex.db.dao.OfflineMapDao
import org.soldenex.soldenex.db.dao.ProjectsDao
import org.soldenex.soldenex.db.dao.QuestionnaireDao
import org.soldenex.soldenex.db.models.ActivityEntity
import org.soldenex.soldenex.db.models.ActivityJsonEntity
import org.soldenex.soldenex.db.models.OfflineMapEntity
import org.soldenex.soldenex.db.models.OptionEntity
import org.soldenex.soldenex.db.models.PageEntity
import org.soldenex.soldenex.db.models.PhotoEntity
import org.soldenex.soldenex.db.models.ProjectEntity
import org.soldenex.soldenex.db.models.QuestionPhotoEntity
import org.soldenex.soldenex.db.models.QuestionnaireEntity
import org.soldenex.soldenex.db.models.TMEntity
import org.soldenex.soldenex.db.models.UploadQueueEntity
import org.soldenex.soldenex.db.models.UserInputEntity
import org.soldenex.soldenex.db.models.mappers.ActivityDtoToEntityMapper
import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson
import org.soldenex.soldenex.db.models.relations.ActivityJsonAndEntity
import org.soldenex.soldenex.db.models.relations.PageOptionCrossRef
import org.soldenex.soldenex.db.models.relations.PageOptionInput
import org.soldenex.soldenex.db.models.relations.QuestionnaireWithPages
import org.soldenex.soldenex.db.models.relations.QuestionnaireWithPagesAndOptions
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.domain.workers.BackgroundDiagnosticsWorker
import org.soldenex.soldenex.models.AccountDeletionResponse
import org.soldenex.soldenex.models.AllProjectsResponse
import org.soldenex.soldenex.models.DeletionIDResponse
import org.soldenex.soldenex.models.Photo
import org.soldenex.soldenex.models.SoldenexProject
import org.soldenex.soldenex.models.TreeMeasurement
import org.soldenex.soldenex.network.RequestManager
import org.soldenex.soldenex.network.models.ActivityDTO
import org.soldenex.soldenex.network.models.QuestionnaireDTO
import org.soldenex.soldenex.network.workers.UploadWorker
import org.soldenex.soldenex.ui.dashboard.home.HomeFragment.Companion.OFFLINE_SYNC_TAG
import org.soldenex.soldenex.util.ApiCallResult
import org.soldenex.soldenex.util.logExceptionToCrashlytics
import org.soldenex.soldenex.util.mappers.ModelEntityMapper

/**
 * Rows per page for both paged activity lists; with PagingConfig's defaults the first load asks
 * for three pages at once, 60 rows, and each later load for 20.
 */
private const val PAGE_SIZE = 20

/** Unique name of the queue upload, so a new request while one runs does not start a second. */
private const val UPLOAD_QUEUE_WORK = "uploadItemsInQueue"

/**
 * Every dependency arrives through the injected constructor and all fields are read-only, so the
 * repository keeps no changing state of its own; sync progress lives in protoPreferences and
 * WorkManager.
 */
class DBMainRepository @Inject constructor(
    private val activityDao: ActivityDao,
    private val questionnaireDao: QuestionnaireDao,
    private val landSurveyDao: LandSurveyDao,
    private val measurementDao: MeasurementDao,
    private val projectsDao: ProjectsDao,
    private val offlineMapDao: OfflineMapDao,
    private val mapper: ActivityDtoToEntityMapper,
    private val context: Context,
    private val modelEntityMapper: ModelEntityMapper,
    private val protoPreferences: DatastorePreferences,
    private val workManager: WorkManager,
    private val requestManager: RequestManager,
) : IDBMainRepository {

    override suspend fun getAllTreeMeasurements(): List<TMEntity> = measurementDao.getAllTreeMeasurements()

    override suspend fun getAllCompletedActivities(): List<ActivityEntity> = activityDao.getAllCompletedActivities()

    override suspend fun getCompletedActivitiesByPage(pageSize: Int, offset: Int): List<ActivityEntity> =
        activityDao.getCompletedActivitiesByPage(pageSize, offset)

    override suspend fun countCompletedActivities(): Int = activityDao.countCompletedActivities()

    override suspend fun countUnfinishedActivities(): Int = activityDao.countUnfinishedActivities()

    override suspend fun countUnfinishedActivitiesByType(type: String): Int =
        activityDao.countUnfinishedActivitiesByType(type)

    override suspend fun getActivityEntity(activityId: Long): ActivityEntity = activityDao.getActivityEntity(activityId)

    override suspend fun getAllActivities(): List<ActivityEntity> = activityDao.getActivities()

    /**
     * Each call builds a new Pager, so two calls give two independent flows; the Pager calls the
     * lambda again for a fresh DAO paging source whenever the current one is invalidated.
     */
    override fun getAllActivitiesPaged(): Flow<PagingData<ActivityEntityAndJson>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { activityDao.getAllActivitiesPaged() }.flow

    /**
     * Same paging setup as getAllActivitiesPaged, over the DAO's unfinished activities only.
     */
    override fun getAllUnfinishedActivitiesPaged(): Flow<PagingData<ActivityEntityAndJson>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { activityDao.getAllUnfinishedActivitiesPaged() }.flow

    /** Throws when no activity has this id. */
    override suspend fun getActivityEntityAndJson(activityId: Long): ActivityEntityAndJson =
        activityDao.getActivityEntityAndJson(activityId)!!

    /** Throws when no activity json has this id. */
    override suspend fun getActivityJson(jsonId: Long): ActivityJsonEntity = activityDao.getActivityJson(jsonId)!!

    override suspend fun markActivityInProgress(activityId: Long) = activityDao.markActivityInProgress(activityId)

    /**
     * Same DAO call as deleteAdHocActivity; nothing here checks whether the activity is planned or
     * ad hoc.
     */
    override suspend fun deleteActivity(activityId: Long) = activityDao.deleteActivityEntity(activityId)

    override suspend fun getAllActivitiesAndJson(): List<ActivityEntityAndJson> = activityDao.getActivitiesAndJson()

    /** Throws when no questionnaire has this id. */
    override suspend fun getQuestionnaireWithPages(questionnaireId: Long): QuestionnaireWithPages =
        questionnaireDao.getQuestionnaireWithPages(questionnaireId)!!

    override suspend fun getQuestionnaireWithPagesAndOptions(activityId: Long): List<QuestionnaireWithPagesAndOptions> =
        questionnaireDao.getQuestionnaireWithPagesAndOptions(activityId)

    override suspend fun getQuestionnaireAnswers(questionnaireId: Long): List<UserInputEntity> =
        questionnaireDao.getQuestionnaireAnswers(questionnaireId)

    override suspend fun markQuestionnaireAsCompleted(id: Long) = questionnaireDao.markQuestionnaireAsCompleted(id)

    /** An uploaded item leaves the queue, so the next batch and the counts no longer see it. */
    override suspend fun markQueueItemAsUploaded(activityId: Long, queueItemId: Long) =
        activityDao.markQueueEntityAsUploaded(activityId, queueItemId)

    /**
     * Nothing here checks for a duplicate entry first; checkIfItemIsInUploadQueue is the lookup
     * for that.
     */
    override suspend fun addDataToUploadQueue(upload: UploadQueueEntity) = activityDao.insertUploadQueueEntity(upload)

    override suspend fun checkIfItemIsInUploadQueue(uuid: String, type: String): UploadQueueEntity? =
        activityDao.checkIfItemIsInUploadQueue(uuid, type)

    override suspend fun findMeasurementsInUploadQueueByActivityId(
        activityId: Long,
        uploadType: String,
    ): List<UploadQueueEntity> = activityDao.findMeasurementsInUploadQueueByActivityId(activityId, uploadType)

    override suspend fun countUploadQueueEntryByTypeAndActivity(type: String, activityId: Long): Int =
        activityDao.countUploadQueueEntryByTypeAndActivity(type, activityId)

    /**
     * This is the same DAO value that uploadItemsInQueue records when an upload starts, read live
     * here, so comparing it with getTotalBytesAtStartOfSync shows how far the queue has shrunk
     * since then.
     */
    override suspend fun getTotalBytesToUploadInQueue(): Long = activityDao.getTotalBytesToUploadInQueue()

    override suspend fun findUploadQueueItemByActivityId(activityId: Long, uploadType: String): UploadQueueEntity? =
        activityDao.findUploadQueueItemByActivityId(activityId, uploadType)

    /**
     * The DAO's Int is passed on as is, so callers compare it with 0 rather than read a Boolean.
     */
    override suspend fun uploadQueueHasItems(): Int = activityDao.uploadQueueHasItemsToSync()

    /** Empty when nothing was typed for the page yet. */
    override suspend fun getUserInput(pageId: Long): String = questionnaireDao.getUserInput(pageId) ?: ""

    override suspend fun getPageOptions(pageId: Long): List<OptionEntity> = questionnaireDao.getPageOptions(pageId)

    override suspend fun updateOption(id: Long, isSelected: Boolean) = questionnaireDao.updateOption(id, isSelected)

    override suspend fun updateUserInput(pageId: Long?, response: String) =
        questionnaireDao.updateUserInput(pageId, response)

    override suspend fun getQuestionnaire(questionnaireId: Long): QuestionnaireWithPagesAndOptions? =
        questionnaireDao.getQuestionnaire(questionnaireId)

    override suspend fun insertOfflineMapReference(offlineMapEntity: OfflineMapEntity): Long =
        offlineMapDao.insertOfflineMap(offlineMapEntity)

    override suspend fun getOfflineMapsReferences(): List<OfflineMapEntity> = offlineMapDao.getAllOfflineMaps()

    override suspend fun deleteOfflineMapReference(regionName: String) = offlineMapDao.deleteOfflineMap(regionName)

    override suspend fun getAllDeletedOfflineMapsReferences(): List<OfflineMapEntity> =
        offlineMapDao.getAllDeletedOfflineMaps(1)

    override suspend fun updateOfflineMapReference(regionName: String, deletion: Int) =
        offlineMapDao.updateOfflineMap(regionName, deletion)

    /** The queue size in bytes when the current upload was started. */
    override suspend fun getTotalBytesAtStartOfSync(): Int = protoPreferences.getTotalBytesToSync()

    /**
     * uploadItemsInQueue clears this flag each time it starts an upload, so an acknowledgment only
     * ever covers the latest upload.
     */
    override suspend fun onAcknowledgeSuccessfulSync() = protoPreferences.setSuccessfulUploadAcknowledged(true)

    override suspend fun restoreOfflineMapReference(mapId: Long) = offlineMapDao.restoreOfflineMap(mapId, 0)

    /**
     * Replaces the stored activity jsons with the server's list and records the sync date. Throws
     * when the server could not be read, so the caller can tell a failed sync.
     */
    override suspend fun fetchPlannedActivitiesFromBackend() {
        // A failure becomes an IOException carrying the HTTP code, e.g. 499 when no response
        // arrived, with the call's error as its cause, so callers deal with one exception type.
        when (val result = requestManager.fetchPlannedActivitiesFromBackend()) {
            is ApiCallResult.OnSuccess -> {
                // The sync date is written only after syncPlannedActivities returns, so an
                // exception while storing leaves the previous date shown.
                syncPlannedActivities(result.data.data)
                protoPreferences.setDateOfLastSync(formatLastSyncDate())
            }

            is ApiCallResult.OnFailure -> throw IOException(
                "Fetching planned activities failed with ${result.code}",
                result.error,
            )
        }
    }

    override suspend fun searchPlots(query: String): List<ActivityJsonEntity> = activityDao.searchPlots(query)

    override fun getAdhocLandSurveys(): Flow<List<ActivityJsonEntity>> = activityDao.getAdhocLandSurveys()

    override suspend fun searchTreeSurveys(query: String): List<ActivityJsonEntity> =
        activityDao.searchTreeSurveys(query)

    override suspend fun getAllActivityPlotsForOfflineMapDownloads(): List<ActivityJsonEntity> =
        activityDao.getAllAssignedPlannedActivityPlots()

    override suspend fun getAllAdhocTreeSurveys(): List<ActivityJsonEntity> = activityDao.getAllAdhocTreeSurveys()

    /**
     * Starts an activity from its json: a new activity row, with empty copies of the template's
     * questionnaires for the user to fill in. Returns the new activity id.
     */
    override suspend fun insertActivityEntity(activityJson: ActivityJsonEntity): Long {
        // The mapper builds the row from the json's id and its DTO, linking the new activity to
        // its json; the returned row id becomes the activityId of every questionnaire copied
        // below.
        val activityId = activityDao.insertActivity(mapper.toEntity(activityJson.id, activityJson.dto))
        // One copy per template questionnaire in list order; an empty list yields an activity
        // without questionnaires.
        activityJson.dto.activityTemplate.questionnaire.forEach {
            insertQuestionnaire(activityId, it)
        }
        return activityId
    }

    /**
     * Copies one questionnaire into local rows. The questionnaire row goes first because its
     * returned id is needed by every page, photo and input row that follows. The server id is kept
     * as questionnaireRemoteId beside the new local id, and isCompleted starts false.
     */
    private suspend fun insertQuestionnaire(activityId: Long, questionnaire: QuestionnaireDTO) {
        val questionnaireId = questionnaireDao.insertQuestionnaire(
            QuestionnaireEntity(
                activityId = activityId,
                questionnaireRemoteId = questionnaire.id,
                projectId = questionnaire.projectId,
                type = questionnaire.type,
                isCompleted = false,
            ),
        )
        // Pages go in configuration order; pageId is left null and the id that insertPage returns
        // is what the answer rows reference. A page with no mandatory value counts as optional.
        questionnaire.configuration.pages.forEach { page ->
            val pageId = questionnaireDao.insertPage(
                PageEntity(
                    pageId = null,
                    questionnaireId = questionnaireId,
                    pageType = page.pageType,
                    questionCode = page.questionCode,
                    header = page.header,
                    description = page.description,
                    mandatory = page.mandatory ?: false,
                ),
            )
            // The page type picks where the answer lives: "radio" and "checkbox" get one
            // unselected option row per option, and "photo" gets one photo slot with no path yet.
            // Any other type string, including one this code does not know, gets one empty input
            // row.
            when (page.pageType) {
                "radio", "checkbox" -> page.options.forEach { option ->
                    val optionId = questionnaireDao.insertOption(
                        OptionEntity(
                            optionId = null,
                            pageId = pageId,
                            code = option.code,
                            isSelected = false,
                            title = option.title,
                        ),
                    )
                    // Each option stores its pageId and is also recorded in PageOptionCrossRef, so
                    // a page with three options gets three option rows and three cross-ref rows.
                    questionnaireDao.insertIntoPageOptionCrossRef(PageOptionCrossRef(pageId, optionId))
                }

                "photo" -> questionnaireDao.insertQuestionPhoto(
                    QuestionPhotoEntity(
                        pageId = pageId,
                        questionnaireId = questionnaireId,
                        photoPath = null,
                        description = page.description,
                        isMandatory = page.mandatory ?: false,
                    ),
                )

                else -> questionnaireDao.insertUserInput(
                    UserInputEntity(
                        inputId = null,
                        pageId = pageId,
                        questionnaireId = questionnaireId,
                        userResponse = null,
                        description = page.description,
                        isMandatory = page.mandatory ?: false,
                    ),
                )
            }
        }
    }

    /**
     * Same DAO call as deleteActivity.
     */
    override suspend fun deleteAdHocActivity(activityId: Long) = activityDao.deleteActivityEntity(activityId)

    override suspend fun insertLandSurveyPhoto(photo: PhotoEntity): Long = landSurveyDao.insertPhoto(photo)

    override suspend fun markLandSurveyAsCompleted(surveyId: Long) = landSurveyDao.markLandSurveyAsCompleted(surveyId)

    /** The measurement and its photo are stored together or not at all; imageType is the photo's. */
    override suspend fun insertTreeMeasurementAndPhoto(
        treeMeasurement: TreeMeasurement,
        photo: Photo,
        imageType: String,
    ): Boolean = try {
        // Both rows go to one DAO call; the photo is copied with imageType replaced, so the
        // caller's Photo keeps its own value.
        measurementDao.insertTreeMeasurementAndPhoto(
            modelEntityMapper.treeMeasurementToEntity(treeMeasurement),
            modelEntityMapper.photoToEntity(photo.copy(imageType = imageType)),
        )
        true
    } catch (e: Exception) {
        // Any exception from mapping or inserting is logged and turned into false, so callers
        // check the result instead of catching.
        logExceptionToCrashlytics("Failed to save tree measurement", e)
        false
    }

    /**
     * Runs the diagnostics upload as manual work and emits its state: 3 while it waits or runs,
     * then 1 when it succeeded or 2 when it failed.
     */
    override suspend fun uploadDiagnostics(): Flow<Int> {
        // The returned request's id is used to look up its WorkInfo, and asFlow emits each new
        // state while the flow is collected.
        val request = BackgroundDiagnosticsWorker.initManualDiagnosticsWork(workManager)
        return UploadDiagnosticsMappedFlow(workManager.getWorkInfoByIdLiveData(request.id).asFlow())
    }

    override suspend fun deleteFromUploadQueue(activityId: Long) = activityDao.deleteFromUploadQueue(activityId)

    override suspend fun getPageOptionInputByPageId(pageId: Long): List<PageOptionInput> =
        questionnaireDao.getPageOptionInputByPageId(pageId)

    override suspend fun updateQuestionPhoto(pageId: Long?, imagePath: String) =
        questionnaireDao.updateQuestionPhoto(pageId, imagePath)

    override suspend fun getQuestionPhoto(pageId: Long): String? = questionnaireDao.getQuestionPhoto(pageId)

    /** Projects already stored are skipped, so a re-sync adds only the new ones. */
    override suspend fun insertProjectsIntoDatabase(projects: List<SoldenexProject>) {
        // One lookup and at most one insert per project; a project already stored keeps its old
        // name, status and organization even if the server now sends different ones.
        projects.forEach { project ->
            if (projectsDao.getProjectEntity(project.id.toLong()) == null) {
                projectsDao.insertProjectEntity(
                    ProjectEntity(
                        id = project.id.toLong(),
                        name = project.name,
                        projectStatus = project.projectStatus,
                        organization = project.organization,
                    ),
                )
            }
        }
    }

    /**
     * A cold flow: the request runs each time the flow is collected, emits one result (success or
     * failure) and then completes.
     */
    override fun fetchProjectsFromBackend(): Flow<ApiCallResult<AllProjectsResponse>> = flow {
        emit(requestManager.fetchProjectsFromBackend())
    }

    /** The current time as shown for the last sync, e.g. "05/03/2024 14:02". */
    override fun formatLastSyncDate(): String =
        SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(Date())

    override suspend fun getDateOfLastSync(): String = protoPreferences.getDateOfLastSync()

    /**
     * Like fetchProjectsFromBackend, each collection sends the request, so collecting the flow
     * twice sends it twice.
     */
    override suspend fun deleteMyAccount(deletionId: String): Flow<ApiCallResult<AccountDeletionResponse>> = flow {
        emit(requestManager.deleteMyAccount(deletionId))
    }

    /**
     * Each collection asks the server for an id again, one request per collection.
     */
    override suspend fun generateAccountDeletionID(): Flow<ApiCallResult<DeletionIDResponse>> = flow {
        emit(requestManager.generateAccountDeletionID())
    }

    override suspend fun getActivityEntityByRemoteId(remoteId: Long): ActivityEntity? =
        activityDao.getActivityEntityByRemoteId(remoteId)

    override suspend fun getActivityEntitiesByRemoteId(remoteId: Long): List<ActivityEntity> =
        activityDao.getActivityEntitiesByRemoteId(remoteId)

    /**
     * Same DAO call as getActivityEntity, under another name.
     */
    override suspend fun getActivityByEntityId(entityId: Long): ActivityEntity = activityDao.getActivityEntity(entityId)

    override fun getNextTwoOneTimeActivities(): Flow<List<ActivityJsonAndEntity>> =
        activityDao.getNextTwoOneTimeActivities()

    /**
     * first() takes the current list once and stops collecting, so later changes are not seen by
     * this call.
     */
    override suspend fun getPlannedActivitiesJsonList(): List<ActivityJsonAndEntity> =
        activityDao.getActivityJsonAndEntities().first()

    override suspend fun getPlannedActivityByJsonId(jsonId: Long): ActivityEntity? =
        activityDao.getPlannedActivityByJsonId(jsonId)

    /**
     * Stores each activity the server sent, with the buffer of its plot (kept from the last sync
     * when the buffer cannot be fetched); stored activities the server no longer sends are marked
     * deleted.
     */
    override suspend fun syncPlannedActivities(plannedActivities: List<ActivityDTO>) {
        // Stored jsons are read once before any write, so the deletion pass at the end compares
        // against the state before this sync.
        val storedActivities = activityDao.getActivityJsonEntities()
        plannedActivities.forEach { activity ->
            val stored = storedActivities.find { it.id == activity.id }
            // Only activities with a plot make a buffer request. A failed request keeps the stored
            // json's buffer, so a new activity whose request fails is stored with a null buffer,
            // like any activity without a plot.
            val plotBuffer = activity.plot?.let { plot ->
                when (val buffer = requestManager.fetchPlotBuffer(plot.id)) {
                    is ApiCallResult.OnSuccess -> buffer.data.data.buffer
                    is ApiCallResult.OnFailure -> stored?.plotBuffer
                }
            }
            // isDeleted is set to false on every write, so an activity the server sends again
            // after being marked deleted comes back.
            activityDao.insertOrUpdateActivityJson(
                ActivityJsonEntity(
                    id = activity.id,
                    dto = activity,
                    projectName = activity.projectName,
                    isDeleted = false,
                    plotBuffer = plotBuffer,
                ),
            )
        }
        // E.g. stored ids {1, 2, 3} and sent ids {2, 4} mark 1 and 3 deleted and store 2 and 4; an
        // empty server list marks every stored json deleted, including ones already marked.
        val sentIds = plannedActivities.map { it.id }.toSet()
        storedActivities.filter { it.id !in sentIds }.forEach { activityDao.markActivityJsonAsDeleted(it.id) }
    }

    override fun getNumberOfItemsToSync(): Flow<Int> = activityDao.getNumberOfItemsToSync()

    /**
     * The state of the latest queue upload: 0 none yet, 1 failed or cancelled, 2 waiting (for a
     * network, or to retry), 3 running, 4 done.
     */
    override fun getOfflineSyncStatus(): Flow<Int> =
        workManager.getWorkInfosForUniqueWorkLiveData(UPLOAD_QUEUE_WORK).asFlow().map { workInfos ->
            when (workInfos.lastOrNull()?.state) {
                // lastOrNull reads the last WorkInfo of the unique work; before anything was ever
                // enqueued under UPLOAD_QUEUE_WORK the list is empty and the status is 0.
                null -> 0
                WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> 1
                WorkInfo.State.ENQUEUED, WorkInfo.State.BLOCKED -> 2
                WorkInfo.State.RUNNING -> 3
                WorkInfo.State.SUCCEEDED -> 4
            }
        }

    override suspend fun getQuestionnaireByActivityId(activityId: Long): List<QuestionnaireWithPages> =
        questionnaireDao.getQuestionnaireByActivityId(activityId)

    /**
     * Starts UploadWorker (tag OFFLINE_SYNC_TAG) once a network is there, after recording the
     * queue size it starts from; while an upload is pending or running, no second one starts.
     */
    override suspend fun uploadItemsInQueue() {
        // Both preference writes run even when KEEP leaves an earlier upload in place, so the
        // recorded total is then the queue's size now, not when that upload began.
        protoPreferences.setTotalBytesToSync(activityDao.getTotalBytesToUploadInQueue().toInt())
        // A false flag marks the coming upload as not yet acknowledged until
        // onAcknowledgeSuccessfulSync sets it again.
        protoPreferences.setSuccessfulUploadAcknowledged(false)
        // The CONNECTED constraint keeps the work ENQUEUED while offline, which
        // getOfflineSyncStatus reports as 2.
        val request = OneTimeWorkRequestBuilder<UploadWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .addTag(OFFLINE_SYNC_TAG)
            .build()
        // With KEEP, an unfinished upload under this name stays and this request is dropped; once
        // that one has finished, the next call enqueues a new upload.
        workManager.enqueueUniqueWork(UPLOAD_QUEUE_WORK, ExistingWorkPolicy.KEEP, request)
    }
}
