/*
 * Drives the activities screen by exposing two paged activity lists, a screen state flow and a
 * one-shot effect flow. Each list item is wrapped with a progress count and a plot name. The UI
 * sends every action through handleEvent. handleEvent either updates the state (current language,
 * delete-dialog visibility and target id) or emits an effect such as opening an activity. Progress
 * comes from the land survey or tree measurement repository, chosen by the template's activity
 * type. Deleting an activity removes its photo files first, then its database row, and only then
 * closes the dialog.
 */
package org.soldenex.soldenex.ui.dashboard.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.domain.usecases.common.GetForestryInventoryIdUseCase
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.repositories.landsurvey_repository.ILandSurveyRepository
import org.soldenex.soldenex.repositories.tm_repository.ITMRepository
import org.soldenex.soldenex.util.IDispatcherProvider
import org.soldenex.soldenex.util.deletePhotoAtPath
import org.soldenex.soldenex.util.logExceptionToCrashlytics

@HiltViewModel
class GuideViewModel @Inject constructor(
    private val dispatcher: IDispatcherProvider,
    private val getForestryInventoryIdUseCase: GetForestryInventoryIdUseCase,
    private val landSurveyRepository: ILandSurveyRepository,
    private val treeMeasurementRepository: ITMRepository,
    private val dbMainRepository: IDBMainRepository,
    private val protoPreferences: DatastorePreferences
) : ViewModel() {

    private val _activitiesScreenState = MutableStateFlow(ActivitiesScreenState())
    /**
     * Rendezvous channel: each send suspends until the UI receives it, and receiveAsFlow hands
     * each effect to a single collector, so effects are consumed once rather than held as state.
     */
    private val _activitiesScreenEffect = Channel<ActivitiesScreenEffect>()

    val activitiesScreenEffect = _activitiesScreenEffect.receiveAsFlow()
    val activitiesScreenState: StateFlow<ActivitiesScreenState> get() = _activitiesScreenState

    /**
     * Each page item goes through generateProgressStateList, which makes one repository query per
     * activity. cachedIn keeps loaded pages in viewModelScope, so a new collector reuses them
     * instead of loading again.
     */
    val allActivitiesPagerFlow =
        dbMainRepository.getAllActivitiesPaged().map { pagingData ->
            pagingData.map { activity ->
                generateProgressStateList(activity)
            }
        }.cachedIn(viewModelScope)

    /**
     * Same progress mapping as the full list, applied to the unfinished-activities source.
     */
    val unfinishedActivitiesPagerFlow =
        dbMainRepository.getAllUnfinishedActivitiesPaged().map { pagingData ->
            pagingData.map { activity ->
                generateProgressStateList(activity)
            }
        }.cachedIn(viewModelScope)

    /**
     * Single entry point from the UI; each event type maps to one private handler, except the
     * summary click, which sends its effect directly.
     */
    fun handleEvent(event: ActivitiesScreenEvent) {
        when (event) {
            is ActivitiesScreenEvent.OnActivityClicked -> {
                onActivityClicked(event.activity)
            }
            is ActivitiesScreenEvent.OnDeleteActivity -> {
                deleteActivity(event.activityId)
            }
            is ActivitiesScreenEvent.OnShowDeleteActivityDialog -> {
                showDeleteActivityDialog(event.activityId)
            }
            is ActivitiesScreenEvent.OnActivitySummaryClicked -> {
                viewModelScope.launch {
                    _activitiesScreenEffect.send(
                        ActivitiesScreenEffect.OnActivitySummaryClickedEffect,
                    )
                }
            }
            is ActivitiesScreenEvent.OnGetCurrentLanguage -> {
                getCurrentLanguage()
            }
            is ActivitiesScreenEvent.OnHideDeleteActivityDialog -> {
                hideDeleteActivityDialog()
            }
        }
    }

    private fun onActivityClicked(activity: ActivityEntityAndJson) {
        viewModelScope.launch {
            _activitiesScreenEffect.send(ActivitiesScreenEffect.OnActivityClickedEffect(activity))
        }
    }

    /**
     * Builds an ActivityProgress from the activity, a count and a plot name. Land surveys count
     * their attached photos, giving 0 when no survey exists, and take the name from the survey.
     * Every other type counts qualifying tree measurements and reads the name from the activity's
     * JSON plot. Either name may be null. Example: three measurements, two tree_evidence and one
     * of another type, give progress 2.
     */
    internal suspend fun generateProgressStateList(
        activity: ActivityEntityAndJson
    ) = when (activity.entity.template.activityType) {
        "land_survey" -> {
            val landSurveyWithPhotos = landSurveyRepository.getLandSurveyWithPhotosByActivity(
                activity.entity.activityId
            )

            val progress = landSurveyWithPhotos?.photos?.size ?: 0
            ActivityProgress(activity, progress, landSurveyWithPhotos?.landSurvey?.plotName)
        }
        else -> {
            val measurementsWithPhotos =
                treeMeasurementRepository.getTMsWithPhotos(
                    activity.entity.activityId
                )

            // Only photo-based measurements count towards progress
            val progress = measurementsWithPhotos.filter {
                it.treeMeasurement.measurementType == "tree_evidence" ||
                    it.treeMeasurement.measurementType == "tree_measurement_auto"
            }.size

            ActivityProgress(activity, progress, activity.json?.dto?.plot?.plotName)
        }
    }

    /**
     * Suspends while the use case runs on the IO dispatcher, so it can be called from a
     * main-thread coroutine.
     */
    suspend fun getForestInventoryId(activityId: Long): Long? {
        return withContext(dispatcher.io) { getForestryInventoryIdUseCase.invoke(activityId) }
    }

    private fun getCurrentLanguage() {
        viewModelScope.launch {
            // The preference is read inside update, whose compare-and-set loop may rerun the
            // lambda if another update lands first, which repeats the read.
            _activitiesScreenState.update { state ->
                val language = protoPreferences.getCurrentLanguage()
                state.copy(currentLanguage = language)
            }
        }
    }

    private fun showDeleteActivityDialog(activityId: Long) {
        viewModelScope.launch {
            _activitiesScreenState.update { state ->
                state.copy(showDeleteActivityDialog = true, activityToDeleteId = activityId)
            }
        }
    }

    private fun hideDeleteActivityDialog() {
        viewModelScope.launch {
            _activitiesScreenState.update { state ->
                state.copy(showDeleteActivityDialog = false, activityToDeleteId = -1)
            }
        }
    }

    private fun deleteActivity(activityId: Long) {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            logExceptionToCrashlytics(throwable.message.toString(), throwable)
        }

        viewModelScope.launch(coroutineExceptionHandler) {
            // The activity is read before anything is deleted so its type is known. Any exception
            // from here on goes to the handler and is logged, and the dialog then stays open.
            val activity = dbMainRepository.getActivityByEntityId(activityId)

            withContext(dispatcher.io) {
                // Photo files are removed before the row because their lookups go through the
                // activity id. Types other than these three delete no files.
                when (activity.template.activityType) {
                    "land_survey" -> {
                        deleteLandSurveyPhotos(activityId)
                    }
                    "one_tree",
                    "tree_survey" -> {
                        deleteTreePhotos(activityId)
                    }
                }

                // Runs even when photo deletion failed, since both photo helpers catch and log
                // their own exceptions.
                dbMainRepository.deleteActivity(activityId)
            }

            // Reached only if every step above completed without throwing.
            hideDeleteActivityDialog()
        }
    }

    internal suspend fun deleteLandSurveyPhotos(activityId: Long) {
        try {
            val landSurveyWithPhotos =
                landSurveyRepository.getLandSurveyWithPhotosByActivity(activityId)
            // An exception on one photo ends the loop and leaves later photos in place. It is
            // logged only when it has a message.
            landSurveyWithPhotos?.photos?.forEach {
                it.deletePhotoAtPath()
            }
        } catch (e: Exception) {
            e.message?.let { logExceptionToCrashlytics(it, e) }
        }
    }

    internal suspend fun deleteTreePhotos(activityId: Long) {
        try {
            val treePhotos =
                treeMeasurementRepository.getTMAndPhotoList(
                    activityId
                ).map {
                    // Measurements without a photo give null here and are skipped below.
                    it.photo
                }
            treePhotos.forEach {
                it?.let { photo -> photo.deletePhotoAtPath() }
            }
        } catch (e: Exception) {
            e.message?.let { logExceptionToCrashlytics(it, e) }
        }
    }
}
