package org.soldenex.soldenex.ui.adhoc

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.soldenex.soldenex.db.models.ActivityEntity
import org.soldenex.soldenex.db.models.ActivityJsonEntity
import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.domain.usecases.land_survey.GetAdHocLandSurveysUseCase
import org.soldenex.soldenex.domain.usecases.tree_monitoring.GetAdHocOneTreeActivityUseCase
import org.soldenex.soldenex.domain.usecases.tree_monitoring.GetIncompleteTreeSurveyUseCase
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.repositories.tm_repository.TMRepository
import org.soldenex.soldenex.util.IDispatcherProvider

@HiltViewModel
class AdHocActivityViewModel @Inject constructor(
    private val dispatcher: IDispatcherProvider,
    private val dbRepository: IDBMainRepository,
    private var protoPreferences: DatastorePreferences,
    private val tmRepository: TMRepository,
    private val adHocOneTreeUseCase: GetAdHocOneTreeActivityUseCase,
    private val getIncompleteTreeSurveyUseCase: GetIncompleteTreeSurveyUseCase,
    private val getAdHocLandSurveysUseCase: GetAdHocLandSurveysUseCase
): ViewModel() {

    /** ONE-TREE ACTIVITIES **/
    /** Ad-hoc one tree activities list screen component Effects State **/
    private val _oneTreeState = MutableStateFlow(AdHocOneTreeState())
    val oneTreeState: StateFlow<AdHocOneTreeState> = _oneTreeState
    /**
     * These SharedFlows have no replay, so an effect emitted while nothing is collecting is lost.
     * Effects carry one-off actions, and the StateFlows carry the screen state.
     */
    private val _oneTreeEffect = MutableSharedFlow<AdHocOneTreeEffect>()
    val oneTreeEffect: SharedFlow<AdHocOneTreeEffect> = _oneTreeEffect.asSharedFlow()


    /** TREE SURVEY ACTIVITIES **/
    /** Ad hoc tree survey activities list & search screen component Effects State **/
    private val _treeSurveyState = MutableStateFlow(AdHocTreeSurveyState())
    val treeSurveyState: StateFlow<AdHocTreeSurveyState> = _treeSurveyState
    private val _treeSurveyEffect = MutableSharedFlow<AdHocTreeSurveyEffect>()
    val treeSurveyEffect: SharedFlow<AdHocTreeSurveyEffect> = _treeSurveyEffect.asSharedFlow()

    /** LAND SURVEY ACTIVITIES **/
    /** Ad-hoc land survey activities list & search screen component Effects State **/
    internal val _landSurveyState = MutableStateFlow(AdHocLandSurveyState())
    val landSurveyState: StateFlow<AdHocLandSurveyState> = _landSurveyState
    private val _landSurveyEffect = MutableSharedFlow<AdHocLandSurveyEffect>()
    val landSurveyEffect: SharedFlow<AdHocLandSurveyEffect> = _landSurveyEffect.asSharedFlow()

    /** Component effect - onNavigateUp() **/
    private val _adhocScreenEffect = MutableSharedFlow<AdHocScreenEffect>()
    val adhocScreenEffect: SharedFlow<AdHocScreenEffect> = _adhocScreenEffect.asSharedFlow()
    private val _adhocScreenState = MutableStateFlow(AdHocScreenState())
    val adhocScreenState: StateFlow<AdHocScreenState> = _adhocScreenState


    /**
     * Events are dispatched by their runtime type, and an event that matches no branch is ignored.
     */
    fun <T> handleEvent(event: T) {
        when(event) {
            /** Screen component events **/
            is AdHocScreenEvent.OnNavigateUp -> navigateUp()

            /** Tree surveys list events **/
            is AdHocTreeSurveyEvent.OnInitializeLists -> getAllAdhocTreeSurveys()
            is AdHocTreeSurveyEvent.OnStartSearch -> {
                // Both tests accept the same queries: any query that still has characters after
                // trimming. A blank query never starts a search.
                if (event.query.trim().length > 0 || !event.query.trim().isBlank()) {
                    searchTreeSurveys(query = event.query)
                }
            }
            is AdHocTreeSurveyEvent.OnAdHocTreeSurveyClicked -> checkForIncompleteTreeSurveyOrStartNew(event.jsonEntity)
            is AdHocTreeSurveyEvent.OnShowPreparingActivityDialog -> showPreparingActivityDialog()
            is AdHocTreeSurveyEvent.OnHidePreparingActivityDialog -> hidePreparingActivityDialog()
            is AdHocTreeSurveyEvent.OnShowDeleteInventoryDialog -> showDeleteInventoryDialog()
            is AdHocTreeSurveyEvent.OnHideDeleteInventoryDialog -> hideDeleteInventoryDialog()
            is AdHocTreeSurveyEvent.OnShowUnfinishedActivityDialog -> showUnfinishedActivityDialog()
            is AdHocTreeSurveyEvent.OnHideUnfinishedActivityDialog -> hideUnfinishedActivityDialog()
            is AdHocTreeSurveyEvent.OnDeleteAdHocTreeSurvey -> {
                // The delete event does nothing unless an incomplete activity was stored earlier
                // by checkForIncompleteTreeSurveyOrStartNew.
                val activity = _treeSurveyState.value.incompleteActivity
                if (activity != null) {
                    deleteTreeSurvey(activity)
                }
            }
            is AdHocTreeSurveyEvent.OnContinueWithUnfinishedAdHocTreeSurveyClicked -> {
                val incompleteActivity = _treeSurveyState.value.incompleteActivity
                if (incompleteActivity != null) {
                    onContinueClicked(incompleteActivity)
                }
            }
            is AdHocTreeSurveyEvent.OnStartNewAdHocTreeSurveyClicked -> {
                // Starting fresh does not delete anything here; it swaps the unfinished dialog for
                // the delete-inventory confirmation, and the deletion happens only on
                // OnDeleteAdHocTreeSurvey.
                hideUnfinishedActivityDialog()
                showDeleteInventoryDialog()
            }
            is AdHocTreeSurveyEvent.OnFetchUnfinishedActivityMeasurements -> {
                val activity = _treeSurveyState.value.incompleteActivity
                if (activity != null) {
                    getUnfinishedActivitiesMeasurements(activity)
                }
            }
            is AdHocTreeSurveyEvent.OnSearchTextChanged -> onSearchTextChanged(event.query)
            is AdHocTreeSurveyEvent.OnGetSelectedLanguage -> setLanguageAdHocTreeSurvey()
            is AdHocTreeSurveyEvent.OnCancelClicked -> hideDeleteInventoryDialog()
            is AdHocTreeSurveyEvent.OnClearSearch -> clearState()

            /** One-tree list events **/
            is AdHocOneTreeEvent.OnGetAllOneTreeActivities -> getAdHocOneTreeActivities()
            is AdHocOneTreeEvent.OnStartOneTreeActivity -> startOneTreeActivity(event.activity)
            is AdHocOneTreeEvent.OnGetSelectedLanguage -> setLanguageAdHocOneTree()

            /** Land survey list & search events **/
            is AdHocLandSurveyEvent.OnGetAllLandSurveyActivities -> getAdHocLandSurveyActivities()
            is AdHocLandSurveyEvent.OnStartAdHocLandSurveyActivity -> startLandSurveyActivity(event.activityJsonId)
            is AdHocLandSurveyEvent.OnGetSelectedLanguage -> setLanguageAdHocLandSurvey()
        }
    }

    private fun navigateUp() = viewModelScope.launch {
        _adhocScreenEffect.emit(AdHocScreenEffect.OnNavigateUpEffect)
    }

    private fun startOneTreeActivity(activity: ActivityJsonEntity) = viewModelScope.launch {
        _oneTreeEffect.emit(AdHocOneTreeEffect.OnStartOneTreeActivityEffect(activity))
    }

    private fun startLandSurveyActivity(activityJsonId: Long) = viewModelScope.launch {
        _landSurveyEffect.emit(AdHocLandSurveyEffect.OnStartAdHocLandSurveyEffect(activityJsonId))
    }

    private fun showPreparingActivityDialog() {
        _treeSurveyState.update {
            it.copy(
                isPreparingActivity = true
            )
        }
    }

    private fun hidePreparingActivityDialog() {
        _treeSurveyState.update {
            it.copy(
                isPreparingActivity = false
            )
        }
    }

    private fun showUnfinishedActivityDialog() {
        _treeSurveyState.update {
            it.copy(
                showUnfinishedActivityDialog = true
            )
        }
    }

    private fun hideUnfinishedActivityDialog() {
        _treeSurveyState.update {
            it.copy(
                showUnfinishedActivityDialog = false
            )
        }
    }

    private fun showDeleteInventoryDialog() {
        _treeSurveyState.update {
            it.copy(
                showDeleteInventoryDialog = true
            )
        }
    }

    private fun hideDeleteInventoryDialog() {
        _treeSurveyState.update {
            it.copy(
                showDeleteInventoryDialog = false
            )
        }
    }


    private fun onContinueClicked(activity: ActivityEntityAndJson) = viewModelScope.launch {
        _treeSurveyEffect.emit(AdHocTreeSurveyEffect.HideUnfinishedActivityDialogEffect)
        // The dialog is hidden first, and the 500 ms delay lets it close before the navigation
        // effect is sent.
        delay(500)

        _treeSurveyEffect.emit(AdHocTreeSurveyEffect.NavigateToTreeSurveyEffect(activity))
    }

    /** One-tree activities list **/
    private fun getAdHocOneTreeActivities() = viewModelScope.launch {
        val activities = adHocOneTreeUseCase.invoke()
        _oneTreeState.update { it.copy(activities = activities) }
    }

    private fun getUnfinishedActivitiesMeasurements(activity: ActivityEntityAndJson) = viewModelScope.launch {
        // Only rows of type "tree_evidence" or "tree_measurement_auto" are counted. For example, 3
        // evidence, 2 auto and 4 other rows give measurementCount = 5.
        val result = tmRepository.getTMAndPhotoList(activity.entity.activityId)
        _treeSurveyState.update {
            it.copy(
                unfinishedActivityTreeMeasurements = result
                    .filter { tm ->
                        tm.measurement.measurementType == "tree_evidence" ||
                                tm.measurement.measurementType == "tree_measurement_auto"
                    }.count()
            )
        }
    }

    /** Land survey activities **/
    private fun getAdHocLandSurveyActivities() = viewModelScope.launch {
        // collect keeps running for as long as the flow emits, so each new emission replaces the
        // land survey list. Calling this again starts one more collector.
        getAdHocLandSurveysUseCase.invoke().collect { activities ->
            _landSurveyState.update { it.copy(activities = activities) }
        }
    }




    /** Tree survey activities **/
    private fun checkForIncompleteTreeSurveyOrStartNew(jsonEntity: ActivityJsonEntity) = viewModelScope.launch {
        _treeSurveyEffect.emit(AdHocTreeSurveyEffect.ShowPreparingActivityDialogEffect)
        val incompleteActivity = checkForIncompleteTreeSurveyActivity(jsonEntity.id)

        /** (1) If there's no incomplete activities for the selected activity json -> start a new one **/
        if (incompleteActivity == null) {
            // A failed insert returns null; the preparing dialog is then hidden and the coroutine
            // ends with no navigation.
            val result = startNewAdHocTreeSurveyActivity(jsonEntity) ?: run {
                _treeSurveyEffect.emit(AdHocTreeSurveyEffect.HidePreparingActivityDialogEffect)
                return@launch
            }

            _treeSurveyEffect.emit(AdHocTreeSurveyEffect.HidePreparingActivityDialogEffect)
            delay(500) // hide the preparing survey dialog and wait a short while before navigating to the next screen...

            _treeSurveyEffect.emit(AdHocTreeSurveyEffect.NavigateToTreeSurveyEffect(result))

        } else {
            /** (2) If there's an incomplete activity for the selected activity json -> show it in a dialog + give option to continue or delete **/
            _treeSurveyEffect.emit(AdHocTreeSurveyEffect.HidePreparingActivityDialogEffect)
            // The incomplete activity is kept in state so that the later continue, delete and
            // measurement-count events can read it without looking it up again.
            _treeSurveyState.update {
                it.copy(
                    incompleteActivity = incompleteActivity
                )
            }
            // This is emitted after the state update, so the dialog reads incompleteActivity once
            // it is already set.
            _treeSurveyEffect.emit(AdHocTreeSurveyEffect.ShowUnfinishedActivityDialogEffect)
        }

    }

    /**
     * Returns null both when the use case finds no incomplete survey and when a
     * NullPointerException is thrown, so the caller starts a new survey in either case.
     */
    private suspend fun checkForIncompleteTreeSurveyActivity(jsonId: Long): ActivityEntityAndJson? {
        return try {
            val activity = getIncompleteTreeSurveyUseCase.invoke(jsonId = jsonId) ?: return null

            dbRepository.getActivityEntityAndJson(activity.activityId)
        } catch (e: NullPointerException) {
            null
        }
    }

    /** Start a new activity for your selected activity json, returns the new activity entity with its activity json **/
    private suspend fun startNewAdHocTreeSurveyActivity(jsonEntity: ActivityJsonEntity): ActivityEntityAndJson? {
        // The activity record is inserted before its forest inventory, and a failure in
        // createForestInventory leaves that new record in the db without an inventory.
        try {
            /** (1) Insert a new activity entity for your selected remote activity json id **/
            val newId = dbRepository.insertActivityEntity(jsonEntity)

            /** (2) Create a forest inventory for the new activity **/
            tmRepository.createForestInventory(newId)

            // The !! turns a missing fresh record into a NullPointerException, which the catch
            // below turns into null like any other failure of the insert or the inventory
            // creation.
            return dbRepository.getActivityEntityAndJson(newId)!!

        } catch (e: Exception) {
            return null
        }
    }

    /** Delete unfinished tree survey activity record and its forest inventory, then start a new activity record **/
    private fun deleteTreeSurvey(activity: ActivityEntityAndJson) = viewModelScope.launch {
        /** (1) Delete the existing forest inventory **/
        tmRepository.deleteForestryInventoryByActivityId(activity.entity.activityId)

        /** (2) Delete the existing activity record from the db **/
        dbRepository.deleteAdHocActivity(activity.entity.activityId)

        // By this point the old forest inventory and activity record are deleted whatever happens
        // next; returning here leaves no replacement activity behind.
        val jsonEntity = activity.json ?: run {
            _treeSurveyEffect.emit(AdHocTreeSurveyEffect.HideDeleteInventoryDialogEffect)
            return@launch
        }

        /** (3) Start a new activity record **/
        val result = startNewAdHocTreeSurveyActivity(jsonEntity) ?: run {
            _treeSurveyEffect.emit(AdHocTreeSurveyEffect.HideDeleteInventoryDialogEffect)
            return@launch
        }

        _treeSurveyEffect.emit(AdHocTreeSurveyEffect.HideDeleteInventoryDialogEffect)
        delay(500) // hide the delete inventory dialog and wait a short while before navigating to the next screen...
        _treeSurveyEffect.emit(AdHocTreeSurveyEffect.NavigateToTreeSurveyEffect(result))

    }


    /** Used to fetch the forest inventory id of an activity **/
    suspend fun getForestInventoryId(activityId: Long): Long? {
        // The lookup runs on the io dispatcher, so it is safe to call from a main-thread
        // coroutine.
        return withContext(dispatcher.io) {
            tmRepository.getForestInventoryId(activityId)
        }
    }

    /** Returns the latest incomplete activity record for an activity json, or creates a new one if there is none **/
    suspend fun getIncompleteAdHocActivityRecord(activityJson: ActivityJsonEntity): ActivityEntity? {
        /** (1) find all activities records matching your selected activity json remote id **/
        val activityEntityList = dbRepository.getActivityEntitiesByRemoteId(activityJson.id)

        /** (2) filter out completed activities and only get incomplete activities **/
        val incompleteActivities = activityEntityList.filter { !it.isComplete }


        /** Set the current activity id... **/
        return if (incompleteActivities.isNotEmpty()) {
            /** (a) If there's an incomplete activity record, then continue using the last one **/
            incompleteActivities.last()
        } else {
            /** (b) If there's no incomplete activity record, then create a new one and use that **/
            val newId = dbRepository.insertActivityEntity(activityJson)
            /** (b1) fetch the newly created activity record to get the same type as in (a) **/
            dbRepository.getActivityEntity(newId)
        }
    }


    private fun setLanguageAdHocOneTree() = viewModelScope.launch {
        _oneTreeState.update {
            it.copy(
                selectedLanguage = protoPreferences.getCurrentLanguage()
            )
        }
    }

    private fun setLanguageAdHocTreeSurvey() = viewModelScope.launch {
        _treeSurveyState.update {
            it.copy(
                selectedLanguage = protoPreferences.getCurrentLanguage()
            )
        }
    }

    private fun setLanguageAdHocLandSurvey() = viewModelScope.launch {
        _landSurveyState.update {
            it.copy(
                selectedLanguage = protoPreferences.getCurrentLanguage()
            )
        }
    }

    /** Replace the tree survey lists with and without plot with the respective activity results **/
    private fun getAllAdhocTreeSurveys() = viewModelScope.launch {
        // Each survey goes into exactly one of the two lists, split by whether dto.plot is null.
        val result = dbRepository.getAllAdhocTreeSurveys()

        /** (1) Tree surveys with a plot **/
        val results = result.filter { it.dto.plot != null }

        /** (2) Tree surveys without a plot **/
        val resultsWithoutPlot = result.filter { it.dto.plot == null }

        _treeSurveyState.update {
            it.copy(
                treeSurveysWithPlot = results,
                treeSurveysWithNoPlot = resultsWithoutPlot
            )
        }
    }

    private fun onSearchTextChanged(query: String) = viewModelScope.launch {
        _treeSurveyState.update {
            it.copy(
                searchText = query,
            )
        }
        // A blank query reloads the full lists instead of searching, so clearing the field brings
        // back every tree survey.
        if (query.isBlank() || query.length == 0) {
            /** If the search field is empty -> show all tree surveys **/
            getAllAdhocTreeSurveys()
        }
    }

    private fun searchTreeSurveys(query: String) = viewModelScope.launch {
        val result = dbRepository.searchTreeSurveys(query = query)

        /** (1) Tree surveys with a plot **/
        val results = result.filter { it.dto.plot != null }

        /** (2) Tree surveys without a plot **/
        val resultsWithoutPlot = result.filter { it.dto.plot == null }

        _treeSurveyState.update {
            it.copy(
                treeSurveysWithPlot = results,
                treeSurveysWithNoPlot = resultsWithoutPlot
            )
        }
    }

    /**
     * Dialog flags, the stored incomplete activity, the language and the query are reset. The two
     * survey lists are left unchanged.
     */
    private fun clearState() = viewModelScope.launch {
        _treeSurveyState.update {
            it.copy(
                showUnfinishedActivityDialog = false,
                showDeleteInventoryDialog = false,
                isPreparingActivity = false,
                incompleteActivity = null,
                selectedLanguage = "",
                searchText = ""
            )
        }
    }
}
