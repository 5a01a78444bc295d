/*
 * Turns finished offline activities into upload-queue entries, and repairs the queue for
 * activities that were already completed. finishActivity stamps the end date and completion flag,
 * then processActivitiesAndInsertIntoUploadQueue branches on the template's activity type. It
 * stores a fresh measurement count from the tree or land survey repository, serialises the reread
 * activity with its pre and post questionnaire answers into JSON for the queue, and hands
 * measurement queuing to that same repository. resolveActivityUploadQueueInconsistencies pages
 * through unresolved completed activities, re-queues missing activity JSON, rewrites queued
 * payloads with recounted values, asks the survey repositories to check measurements, and marks
 * each activity resolved.
 */
package org.soldenex.soldenex.repositories.offline_activity_repository

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.sql.Timestamp
import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.soldenex.soldenex.db.dao.ActivityDao
import org.soldenex.soldenex.db.dao.QuestionnaireDao
import org.soldenex.soldenex.db.models.ActivityEntity
import org.soldenex.soldenex.db.models.ActivityJsonEntity
import org.soldenex.soldenex.db.models.QuestionnaireEntity
import org.soldenex.soldenex.db.models.UploadQueueEntity
import org.soldenex.soldenex.network.models.ActivityUploadDTO
import org.soldenex.soldenex.repositories.landsurvey_repository.ILandSurveyRepository
import org.soldenex.soldenex.repositories.tm_repository.ITMRepository
import org.soldenex.soldenex.util.IDispatcherProvider
import org.soldenex.soldenex.util.ILogHelper
import org.soldenex.soldenex.util.getQuestionnaireDataMap
import org.soldenex.soldenex.util.logExceptionToCrashlytics
import org.soldenex.soldenex.util.toIsoString

/**
 * Page size for the consistency pass; it also sets the row offset of each page.
 */
private const val ITEMS_PER_PAGE = 10

/**
 * Counting and measurement queuing go to tmRepository for "tree_survey" and "one_tree", and to
 * landSurveyRepository for "land_survey"; the two DAOs hold activities, their stored JSON,
 * questionnaires and the upload queue.
 */
class OfflineActivityRepository @Inject constructor(
    private val activityDao: ActivityDao,
    private val questionnaireDao: QuestionnaireDao,
    private val logger: ILogHelper,
    private val tmRepository: ITMRepository,
    private val landSurveyRepository: ILandSurveyRepository,
    private val dispatcher: IDispatcherProvider
) : IOfflineActivityRepository {
    override suspend fun finishActivity(activityId: Long) =
        withContext(dispatcher.io) {
            // Any exception from lookup, update or queuing is logged and swallowed, so the caller
            // gets Unit either way; a failure after the completion update leaves the activity
            // completed without queued JSON.
            try {
                val activityEntity = activityDao.getActivityEntity(activityId)
                // An activity whose template has no activityType is left alone: it is neither
                // stamped nor queued.
                activityEntity.template.activityType ?: return@withContext
                // The end date and completion flag must be stored before queuing, because the JSON
                // is built later from a fresh read of the row.
                activityDao.setActivityEndDateAndMarkAsCompleted(
                    activityEntity.activityId,
                    Timestamp(System.currentTimeMillis()).toIsoString()
                )
                processActivitiesAndInsertIntoUploadQueue(activityEntity)
            } catch (e: Exception) {
                // e.message.toString() gives the text "null" when the exception has no message.
                logger.d("ExceptionFinishingActivity", e.message.toString())
                logExceptionToCrashlytics(e.message.toString(), e)
            }
        }

    // 1. Set activity measurement count
    // 2. Insert json into UploadQueue
    // 3. Insert measurements with photos into UploadQueue
    suspend fun processActivitiesAndInsertIntoUploadQueue(activity: ActivityEntity) {
        // Any other type matches no branch, so nothing is counted or queued.
        when (activity.template.activityType) {
            "land_survey" -> {
                // The count is taken before the activity JSON is built, so the queued payload
                // carries it.
                val finalMeasurementCount: Int = landSurveyRepository
                    .countLandMeasurementsForActivity(activity.activityId)
                setMeasurementCountAndAddUpdatedActivityEntityToUploadQueue(
                    activity.activityId,
                    finalMeasurementCount
                )
                // Measurements are queued only after the activity's own JSON row.
                landSurveyRepository.addLandSurveyMeasurementsWithPhotosToUploadQueue(activity)
            }

            "tree_survey", "one_tree" -> {
                // The forest inventory is marked complete first, and then the measurements are
                // counted.
                tmRepository.markForestInventoryAsCompleteByActivityId(activity.activityId)
                val finalMeasurementCount = tmRepository.getTreeMeasurementActivityCount(activity.activityId)
                setMeasurementCountAndAddUpdatedActivityEntityToUploadQueue(
                    activity.activityId,
                    finalMeasurementCount
                )
                tmRepository.addTreeMeasurementsWithPhotosToUploadQueue(activity.activityId)
            }
        }
    }

    // 1. Set activity measurement count
    // 2. Build activity json
    // 3. Insert json into UploadQueue
    private suspend fun setMeasurementCountAndAddUpdatedActivityEntityToUploadQueue(
        activityId: Long,
        measurementCount: Int,
    ) {
        // The count is written first and the row is reread, so the JSON below carries the new
        // count.
        activityDao.updateActivityMeasurementCount(activityId, measurementCount)
        val newActivityEntity = activityDao.getActivityEntity(activityId)
        addActivityJsonToUploadQueue(activityDao, newActivityEntity, questionnaireDao)
    }

    private suspend fun addActivityJsonToUploadQueue(
        dao: ActivityDao,
        activityEntity: ActivityEntity,
        questionnaireDao: QuestionnaireDao,
    ) {
        val activityJson = getActivityUploadJson(dao, activityEntity, questionnaireDao)
        // The size field is the JSON's String.length, a count of UTF-16 characters, not bytes; the
        // activity type doubles as the queue item type.
        val activityQueueEntity: UploadQueueEntity = UploadQueueEntity(
            activityEntity.activityId,
            activityJson,
            activityJson.length,
            activityEntity.template.activityType!!,
            forUpload = true
        )
        // Whether a matching row already exists is decided inside the DAO call.
        dao.insertUploadQueueEntityIfNotExists(activityQueueEntity)
    }

    private suspend fun getActivityUploadJson(
        dao: ActivityDao,
        activity: ActivityEntity,
        questionnaireDao: QuestionnaireDao
    ): String {
        // Answers come back as two flat maps of element id to value, the first for pre and the
        // second for post.
        val preAndPostQuestionnaires: Pair<Map<String, String>, Map<String, String>> =
            this.getPreAndPostQuestionnaires(
                questionnaireDao,
                activity.activityId
            )
        val preQuestionnaire: Map<String, String> = preAndPostQuestionnaires.first
        val postQuestionnaire: Map<String, String> = preAndPostQuestionnaires.second
        var preQuestionnaireJson: String? = null
        var postQuestionnaireJson: String? = null
        // An empty map stays null instead of becoming "{}", so an activity without answers sends a
        // null field; otherwise the questionnaire JSON is nested as a string inside the final
        // payload.
        if (preQuestionnaire.isNotEmpty()) preQuestionnaireJson = Gson().toJson(preQuestionnaire)
        if (postQuestionnaire.isNotEmpty()) postQuestionnaireJson = Gson().toJson(postQuestionnaire)
        // serializeNulls writes null DTO fields as explicit JSON nulls, which default Gson would
        // drop. The stored activity JSON is asserted non-null, so a missing row throws here.
        val finalJsonString: String = GsonBuilder()
            .serializeNulls()
            .create()
            .toJson(
                buildActivityUploadDTO(
                    activity,
                    dao.getActivityJson(activity.jsonId)!!,
                    preQuestionnaireJson,
                    postQuestionnaireJson
                )
            )
        return finalJsonString
    }


    private suspend fun getPreAndPostQuestionnaires(
        dao: QuestionnaireDao,
        activityId: Long
    ): Pair<Map<String, String>, Map<String, String>> {
        // fetch pre and post questionnaire responses of the activity
        val questionnaires: List<QuestionnaireEntity> = dao.getQuestionnaires(activityId)
        val preQuestionnaire: MutableMap<String, String> = mutableMapOf()
        val postQuestionnaire: MutableMap<String, String> = mutableMapOf()

        // Questionnaires of the same type merge into one map, and a later one overwrites a
        // repeated element id: two pre questionnaires that both answer "e1" keep the second value.
        questionnaires.forEach { questionnaire ->
            val questionnairePagesWithElementsIds =
                dao.getQuestionnairePages(questionnaire.questionnaireId)

            // Create map of questionnaire: elementId: value
            if (questionnaire.type == "pre_questionnaire") {
                preQuestionnaire.putAll(dao.getQuestionnaireDataMap(questionnairePagesWithElementsIds))
            }

            // Types other than these two are ignored.
            if (questionnaire.type == "post_questionnaire") {
                postQuestionnaire.putAll(dao.getQuestionnaireDataMap(questionnairePagesWithElementsIds))
            }
        }

        return Pair(preQuestionnaire, postQuestionnaire)
    }

    private fun buildActivityUploadDTO(
        data: ActivityEntity,
        jsonEntity: ActivityJsonEntity,
        preQuestionnaireJson: String?,
        postQuestionnaireJson: String?,
    ): ActivityUploadDTO {

        // Extract pre and post questionnaire IDs from the activity template
        val questionnaires = jsonEntity.dto.activityTemplate.questionnaire

        // The first matching questionnaire in the template wins, and -1L stands in when the
        // template has none of that type.
        val preQuestionnaireId =
            questionnaires.firstOrNull { it.type == "pre_questionnaire" }?.id ?: -1L
        val postQuestionnaireId =
            questionnaires.firstOrNull { it.type == "post_questionnaire" }?.id ?: -1L

        // Arguments are positional and must follow the ActivityUploadDTO constructor order; the
        // start and end dates each appear twice, and the remaining fields are filled with fixed
        // values.
        return ActivityUploadDTO(
            data.activityUUID.toString(),
            data.template.templateRemoteId,
            null,
            jsonEntity.dto.plot?.id,
            data.startDate,
            data.endDate,
            data.startDate,
            data.endDate,
            null,
            0,
            "14.1.86",
            emptyList(),
            data.isComplete,
            emptyList(),
            null,
            null,
            0,
            preQuestionnaireId,
            preQuestionnaireJson,
            postQuestionnaireId,
            postQuestionnaireJson,
            null,
            data.measurementCount
        )

    }

    // 1. Check that activity is in upload queue and insert if necessary
    // 2. Check that activity measurement count is correct and update
    // 3. Do additional measurement consistency checks if necessary
    override suspend fun resolveActivityUploadQueueInconsistencies() {
        // Fetch all completed activities in pages of ten, mark each as resolved
        val numCompletedActivities = activityDao.countUnresolvedCompletedActivities()
        // Ceiling division: 23 unresolved activities give (23 + 9) / 10 = 3 pages, and 0 gives 0
        // pages, so nothing runs.
        val totalPages = (numCompletedActivities + ITEMS_PER_PAGE - 1) / ITEMS_PER_PAGE

        logger.d(
            "MISSING_QUEUE_MEASUREMENTS",
            "Found $numCompletedActivities unresolved activities, $totalPages pages"
        )
        // The offset is currentPage * 10, so page 2 reads rows from offset 20.
        repeat(totalPages) { currentPage ->
            activityDao.getCompletedActivitiesByPage(
                pageSize = ITEMS_PER_PAGE,
                currentPage * ITEMS_PER_PAGE
            ).forEach { activity ->
                ensureEntityIsInUploadQueue(activity)
                ensureMeasurementCountIsCorrect(activity)
                // The entity returned by the count check, not the page's copy, supplies the
                // expected count for the measurement check.
                ensureMeasurementCountIsCorrect(activity)
                    .let { updatedActivity ->
                        ensureAllMeasurementsAreInUploadQueue(updatedActivity)
                    }
                // The activity is marked only after all steps succeed; there is no try here, so an
                // exception ends the whole pass and leaves later activities unmarked.
                activityDao.markActivityEntityInconsistenciesResolved(activity.activityId)
            }
        }
    }

    private suspend fun ensureEntityIsInUploadQueue(entity: ActivityEntity) {
        // The queue is searched by UUID string and activity type; a null type makes the result
        // null.
        val isActivityInUploadQueue = entity.template.activityType?.let { activityType ->
            activityDao
                .checkIfItemIsInUploadQueue(
                    uuid = entity.activityUUID.toString(),
                    type = activityType
                )
        }
        // A non-null result means the activity is already queued.
        if (isActivityInUploadQueue != null) return
        logger.d("MISSING_QUEUE_MEASUREMENTS", "Adding activity ${entity.activityId} to queue")
        addActivityJsonToUploadQueue(activityDao, entity, questionnaireDao)
    }

    /**
     * For types other than the three handled, nothing is updated, but the row is still reread and
     * returned.
     */
    private suspend fun ensureMeasurementCountIsCorrect(entity: ActivityEntity): ActivityEntity {
        when (entity.template.activityType) {
            "tree_survey", "one_tree" -> {
                val finalMeasurementCount =
                    tmRepository.countTreeMeasurementsForActivity(entity.activityId)
                updateMeasurementCountInAllUploadQueuePayloads(
                    entity = entity,
                    finalMeasurementCount = finalMeasurementCount,
                )
            }

            "land_survey" -> {
                val finalMeasurementCount =
                    landSurveyRepository.countLandMeasurementsForActivity(entity.activityId)
                updateMeasurementCountInAllUploadQueuePayloads(
                    entity = entity,
                    finalMeasurementCount = finalMeasurementCount
                )
            }
        }
        val updatedEntity = activityDao.getActivityEntity(entity.activityId)
        logger.d(
            "MEASUREMENT_COUNT_CHECKS",
            "Measurement count ${updatedEntity.measurementCount} checked for activity ${updatedEntity.activityUUID}"
        )
        return updatedEntity
    }

    /**
     * Stores the recounted value, rebuilds the activity JSON from the reread row, and replaces the
     * queued JSON matched by activity id and type.
     */
    private suspend fun updateMeasurementCountInAllUploadQueuePayloads(
        entity: ActivityEntity,
        finalMeasurementCount: Int
    ) {
        activityDao.updateActivityMeasurementCount(
            activityId = entity.activityId,
            count = finalMeasurementCount
        )
        val newActivityEntity = activityDao.getActivityEntity(entity.activityId)

        val finalActivityJson: String =
            getActivityUploadJson(activityDao, newActivityEntity, questionnaireDao)
        // with only scopes the DAO call; the receiver is the same activityDao.
        with(activityDao) {
            updateActivityJsonInUploadQueue(
                activityId = newActivityEntity.activityId,
                newUploadJson = finalActivityJson,
                activityType = entity.template.activityType!!
            )
        }
    }

    private suspend fun ensureAllMeasurementsAreInUploadQueue(entity: ActivityEntity) {
        // A null stored count is passed as 0 expected measurements.
        val measurementCount = entity.measurementCount ?: 0
        when (entity.template.activityType) {
            "tree_survey", "one_tree" -> {
                tmRepository.ensureAllTreeMeasurementsAreInQueue(
                    activityEntity = entity,
                    expectedMeasurementsCount = measurementCount
                )
            }
            "land_survey" -> {
                landSurveyRepository.ensureAllLandMeasurementsAreInQueue(
                    activityEntity = entity,
                    expectedMeasurementsCount = measurementCount
                )
            }
        }
    }
}
