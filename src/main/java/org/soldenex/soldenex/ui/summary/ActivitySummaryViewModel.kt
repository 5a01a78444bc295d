/*
 * Builds the ordered list of steps for an activity summary screen and publishes it, along with an
 * exit-dialog flag and a finish-button flag, through one state flow. initializeActivitySummary
 * loads the planned activity and its questionnaires. Depending on the template's activity type, it
 * also loads a land survey or tree measurement record, inserting an empty one when none exists.
 * Steps are appended in a fixed order: pre-questionnaires, then the survey step, then
 * post-questionnaires. Each step's stepEnabled flag depends on whether an earlier step is
 * completed. The remaining methods toggle the dialog flag or pass activity status changes to
 * repositories from coroutines.
 */
package org.soldenex.soldenex.ui.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.soldenex.soldenex.db.models.ActivityEntity
import org.soldenex.soldenex.db.models.LandSurveyEntity
import org.soldenex.soldenex.db.models.TMEntity
import org.soldenex.soldenex.db.models.relations.LandSurveyWithPhotos
import org.soldenex.soldenex.db.models.relations.QuestionnaireWithPagesAndOptions
import org.soldenex.soldenex.db.models.relations.TMWithPhotos
import org.soldenex.soldenex.domain.usecases.common.GetPlannedActivityUseCase
import org.soldenex.soldenex.domain.usecases.land_survey.GetLandSurveyWithPhotosByActivityUseCase
import org.soldenex.soldenex.domain.usecases.questionnaire.GetQuestionnairesByActivityIdUseCase
import org.soldenex.soldenex.domain.usecases.tree_monitoring.GetTMWithPhotosByActivityUseCase
import org.soldenex.soldenex.models.ActivitySummaryItem
import org.soldenex.soldenex.models.LandSurveySummaryItem
import org.soldenex.soldenex.models.PostQuestionnaireSummaryItem
import org.soldenex.soldenex.models.PreQuestionnaireSummaryItem
import org.soldenex.soldenex.models.TreeSurveySummaryItem
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.repositories.landsurvey_repository.LandSurveyRepository
import org.soldenex.soldenex.repositories.offline_activity_repository.OfflineActivityRepository
import org.soldenex.soldenex.repositories.tm_repository.TMRepository
import org.soldenex.soldenex.util.IDispatcherProvider
import java.util.UUID

@HiltViewModel
class ActivitySummaryViewModel @Inject constructor(
    private val dbMainRepository: IDBMainRepository,
    private val landSurveyRepository: LandSurveyRepository,
    private val tmRepository: TMRepository,
    private val offlineActivityRepository: OfflineActivityRepository,
    private val dispatcher: IDispatcherProvider,
    private val getPlannedActivityUseCase: GetPlannedActivityUseCase,
    private val getQuestionnairesByActivityIdUseCase: GetQuestionnairesByActivityIdUseCase,
    private val getLandSurveyWithPhotosByActivityUseCase: GetLandSurveyWithPhotosByActivityUseCase,
    private val getTMWithPhotosByActivityUseCase: GetTMWithPhotosByActivityUseCase
) : ViewModel() {

    /**
     * Writers replace the whole state with update { copy(...) }, so each copy keeps the fields it
     * does not touch. update retries on contention, so a dialog toggle that lands while
     * initialization publishes is not lost.
     */
    var summaryUiState = MutableStateFlow(ActivitySummaryUIState())
        private set

    fun showExitActivityDialog() {
        summaryUiState.update {
            it.copy(
                showExitActivityDialog = true
            )
        }
    }

    fun hideExitActivityDialog() {
        summaryUiState.update {
            it.copy(
                showExitActivityDialog = false
            )
        }
    }

    /**
     * Fire-and-forget on the io dispatcher; summaryUiState is not refreshed afterwards.
     */
    fun markActivityInProgress(activityId: Long) {
        viewModelScope.launch(dispatcher.io) {
            dbMainRepository.markActivityInProgress(activityId)
        }
    }

    /**
     * Launched on viewModelScope's own dispatcher rather than dispatcher.io. As with
     * markActivityInProgress, the UI state is not changed here.
     */
    fun finishLandSurveyActivity(activityId: Long) {
        viewModelScope.launch {
            offlineActivityRepository.finishActivity(activityId = activityId)
        }
    }

    /**
     * Counts the items whose underlying record is completed and compares the count with the list
     * size. Tree survey items fall into else and never count, so any list containing one yields
     * false. An empty list gives 0 == 0, which is true. Example: a completed pre-questionnaire
     * plus an incomplete land survey gives 1 != 2, so false.
     */
    private fun enableFinishButton(activities: List<ActivitySummaryItem>): Boolean =
        activities.count {
            when (it) {
                is PreQuestionnaireSummaryItem ->
                    it.questionnaire?.questionnaire?.isCompleted == true
                is PostQuestionnaireSummaryItem ->
                    it.questionnaire?.questionnaire?.isCompleted == true
                is LandSurveySummaryItem ->
                    it.landSurvey?.landSurvey?.isCompleted == true
                else -> false
            }
        } == activities.size


    /**
     * jsonId is only used to look up the planned activity. Every later lookup uses that activity's
     * activityId.
     */
    fun initializeActivitySummary(
        jsonId: Long
    ) {
        viewModelScope.launch(dispatcher.io) {

            val activities = mutableListOf<ActivitySummaryItem>()

            val activity = withContext(dispatcher.io) { getPlannedActivityUseCase(jsonId) }

            val questionnaires = getActivityQuestionnaires(activity = activity)

            // This first pass takes only pre-questionnaires. Post-questionnaires are collected in
            // a second pass after the survey step, so the list order stays pre, survey, post
            // whatever order the questionnaires come back in. A null type becomes "" and matches
            // neither pass, and questionnaires with no pages are skipped.
            questionnaires.forEach { questionnaire ->
                val type = questionnaire.questionnaire?.type ?: ""
                if (type == "pre_questionnaire" && questionnaire.pages.isNotEmpty())
                    activities.add(
                        PreQuestionnaireSummaryItem(
                            questionnaire = questionnaire
                        )
                    )
            }

            // For land_survey activities the survey step is enabled in two cases: when no
            // pre-questionnaire was added, or when the first one is completed. Only the first
            // pre-questionnaire is checked, even if several exist. A null isCompleted leaves
            // stepEnabled at the item's own default.
            if (activity.template.activityType == "land_survey") {
                val sv = getLandSurveyWithPhotos(activity = activity)
                val landSurveyItem = LandSurveySummaryItem(
                    landSurvey = sv
                )
                if (activities.filterIsInstance<PreQuestionnaireSummaryItem>()
                        .firstOrNull() == null
                )
                    landSurveyItem.stepEnabled = true

                activities.filterIsInstance<PreQuestionnaireSummaryItem>()
                    .firstOrNull()?.questionnaire?.questionnaire?.isCompleted?.let {
                        if (it)
                            landSurveyItem.stepEnabled = true
                    }

                activities.add(
                    landSurveyItem
                )
            }

            // Applies the same gating as the land survey step: enabled when there is no
            // pre-questionnaire or the first one is completed. The two type values checked here
            // are the only ones that produce a tree survey item.
            if (activity.template.activityType == "one_tree" || activity.template.activityType == "tree_survey") {
                val tm = getTreeMeasurementWithPhotos(activity = activity)
                val treeSurveyItem = TreeSurveySummaryItem(
                    treeSurvey = tm
                )
                if (activities.filterIsInstance<PreQuestionnaireSummaryItem>()
                        .firstOrNull() == null
                )
                    treeSurveyItem.stepEnabled = true

                activities.filterIsInstance<PreQuestionnaireSummaryItem>()
                    .firstOrNull()?.questionnaire?.questionnaire?.isCompleted?.let {
                        if (it)
                            treeSurveyItem.stepEnabled = true
                    }

                // measurementType simply mirrors the activity type. Exactly one of these two
                // branches runs, because the enclosing check admits only these two values.
                if (activity.template.activityType == "one_tree") {
                    treeSurveyItem.measurementType = "one_tree"
                }
                if (activity.template.activityType == "tree_survey") {
                    treeSurveyItem.measurementType = "tree_survey"
                }
                activities.add(
                    treeSurveyItem
                )
            }

            // A post-questionnaire is enabled only when a land survey item exists and is
            // completed. For tree survey activities there is no land survey item, so stepEnabled
            // keeps its default. Example: if the land survey has isCompleted = true, every
            // non-empty post-questionnaire gets stepEnabled = true.
            questionnaires.forEach { questionnaire ->
                val type = questionnaire.questionnaire?.type ?: ""
                if (type == "post_questionnaire" && questionnaire.pages.isNotEmpty()) {
                    val postQuestionnaireItem = PostQuestionnaireSummaryItem(
                        questionnaire = questionnaire
                    )
                    activities.filterIsInstance<LandSurveySummaryItem>()
                        .firstOrNull()?.landSurvey?.landSurvey?.isCompleted?.let {
                            if (it)
                                postQuestionnaireItem.stepEnabled = true
                        }
                    activities.add(
                        postQuestionnaireItem
                    )
                }
            }
            // The items, the planned activity and the finish flag are published in a single
            // update. The screen therefore never sees a list whose finish flag was computed from
            // different items.
            summaryUiState.update {
                it.copy(
                    plannedActivity = dbMainRepository.getActivityEntityAndJson(activity.activityId),
                    activitySummaryItems = activities,
                    enableFinishButton = enableFinishButton(activities)
                )
            }
        }
    }

    private suspend fun getActivityQuestionnaires(activity: ActivityEntity): List<QuestionnaireWithPagesAndOptions> {

        val result = withContext(dispatcher.io) {
            getQuestionnairesByActivityIdUseCase(activity.activityId)
        }
        return result
    }

    /**
     * Returns the existing survey when the use case finds one. The insert and the reload below are
     * not wrapped in withContext, so they run on the caller's context, which is io when called
     * from initializeActivitySummary.
     */
    private suspend fun getLandSurveyWithPhotos(activity: ActivityEntity): LandSurveyWithPhotos {
        val result = withContext(dispatcher.io) {
            getLandSurveyWithPhotosByActivityUseCase(activity.activityId)
        }
        if (result != null) {
            return result
        } else {
            // No land survey yet for this activity: create an empty one and reload it
            landSurveyRepository.insertLandSurvey(
                LandSurveyEntity(
                    activityId = activity.activityId,
                    measurementUUID = UUID.randomUUID(),
                    activityUUID = activity.activityUUID,
                    0,
                    null,
                    false
                )
            )
            // The !! expects the row just inserted to be visible to the use case. If the reload
            // still returns null, a NullPointerException is thrown inside the launching coroutine
            // and the state is never published.
            return getLandSurveyWithPhotosByActivityUseCase(activity.activityId)!!
        }

    }

    /**
     * Follows the same load-or-insert pattern as getLandSurveyWithPhotos. The new record stores
     * the template's activity type along with a fresh measurement UUID and the activity's UUID.
     */
    private suspend fun getTreeMeasurementWithPhotos(activity: ActivityEntity): TMWithPhotos {
        val result = withContext(dispatcher.io) {
            getTMWithPhotosByActivityUseCase(activity.activityId)
        }
        if (result != null) {
            return result
        } else {
            // No tree measurement yet for this activity: create an empty one and reload it
            tmRepository.insertTreeMeasurement(
                TMEntity(
                    activity.activityId,
                    null,
                    UUID.randomUUID(),
                    activity.activityUUID,
                    0.0,
                    null,
                    null,
                    0L,
                    activity.template.activityType,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
            )
            // As with the land survey, a null result from this reload throws, ending
            // initializeActivitySummary before any state update.
            return getTMWithPhotosByActivityUseCase(activity.activityId)!!
        }

    }
}
