/*
 * Drives a screen for choosing completed activities and putting them back into the upload queue.
 * The screen sends events to handleEvent, which routes each one to a private handler. Each handler
 * either updates the single ReUploadState flow or emits a one-off ReUploadEffect for navigation
 * and dialogs. The activity list is loaded from IDBMainRepository and narrowed by text or date
 * filters. The chosen activities are queued again through OfflineActivityRepository when the user
 * confirms.
 */
package org.soldenex.soldenex.ui.reupload

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.soldenex.soldenex.db.models.ActivityEntity
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.repositories.offline_activity_repository.OfflineActivityRepository
import org.soldenex.soldenex.util.IDispatcherProvider
import org.soldenex.soldenex.util.parseIsoDateToLocalDate

@HiltViewModel
class ReUploadViewModel @Inject constructor(
    private val protoPreferences: DatastorePreferences,
    private val dbMainRepository: IDBMainRepository,
    private val dispatcher: IDispatcherProvider,
    private val offlineActivitiesRepository: OfflineActivityRepository,
) : ViewModel() {

    /**
     * Holds everything the screen renders, and every handler changes it only through update with
     * copy, so fields a handler does not set keep their values.
     */
    private val _reUploadState = MutableStateFlow(ReUploadState())
    val reUploadState: StateFlow<ReUploadState> get() = _reUploadState

    /**
     * Created with no replay and no extra buffer, so emit waits for active collectors, and an
     * effect emitted while nothing is collecting is lost rather than kept for later.
     */
    private val _reUploadEffect = MutableSharedFlow<ReUploadEffect>()
    val reUploadEffect: SharedFlow<ReUploadEffect> get() = _reUploadEffect.asSharedFlow()

    /**
     * Every handler starts its own coroutine in viewModelScope, so this returns at once and events
     * sent in quick succession may finish in any order.
     */
    fun handleEvent(event: ReUploadEvent) {
        when (event) {
            is ReUploadEvent.OnActivityClickedEvent -> onActivityClicked(event.activityEntity)
            is ReUploadEvent.OnDoneClicked -> onDoneClicked()
            is ReUploadEvent.OnNavigateUpEvent -> navigateUp()
            is ReUploadEvent.OnGetCompletedActivities -> getAllCompletedActivities()
            is ReUploadEvent.OnGetSelectedLanguage -> getSelectedLanguage()
            is ReUploadEvent.OnClearStateEvent -> clearState()
            is ReUploadEvent.OnGoToDashboardClickedEvent -> goToDashboard()
            is ReUploadEvent.ShowReUploadDialogEvent -> showReUploadDialog()
            is ReUploadEvent.HideReUploadDialogEvent -> hideReUploadDialog()
            is ReUploadEvent.OnSearchQueryChanged -> searchCompletedActivities(event.searchQuery)
            is ReUploadEvent.OnDateRangeSelected -> searchCompletedActivitiesByDate(event.dateRange)
            is ReUploadEvent.OnShowDatePicker -> toggleShowDatePicker(event.toggle)
        }
    }

    private fun toggleShowDatePicker(toggle: Boolean) {
        viewModelScope.launch {
            _reUploadState.update {
                it.copy(
                    showDatePicker = toggle
                )
            }
        }
    }

    private fun goToDashboard() {
        viewModelScope.launch {
            _reUploadEffect.emit(ReUploadEffect.OnGoToDashboardClickedEffect)
        }
    }

    private fun navigateUp() {
        viewModelScope.launch {
            _reUploadEffect.emit(ReUploadEffect.OnNavigateUpEffect)
        }
    }

    /**
     * Shows newest-first by activityId; ids 3, 7, 5 end up as 7, 5, 3.
     */
    private fun getAllCompletedActivities() {
        viewModelScope.launch {
            val activities = dbMainRepository.getAllCompletedActivities()
            val sortedActivities = activities.sortedByDescending { it.activityId }
            _reUploadState.update {
                it.copy(
                    activities = sortedActivities,
                )
            }
        }
    }

    private fun searchCompletedActivities(searchQuery: String) {
        viewModelScope.launch {
            _reUploadState.update {
                it.copy(
                    searchQuery = searchQuery
                )
            }

            // An empty query reloads the full list from the database. Any other query filters the
            // full list of completed activities, not the previous query's result.
            if (searchQuery.isEmpty()) {
                // Starts a separate coroutine, so the list refills after this one finishes;
                // searchQuery is already the empty string by then.
                getAllCompletedActivities()
            } else {
                // Reads the database again on each keystroke, so a query that is removed from the
                // end widens the results again.
                val currentActivities = dbMainRepository.getAllCompletedActivities().sortedByDescending { it.activityId }
                val filteredActivities = currentActivities.filter { activity ->
                    activity.title.values.any {
                        // Matches against every value in the title map, so any one of the stored
                        // entries can match the query.
                        it.toString().contains(searchQuery, ignoreCase = true)
                    } ||
                            activity.description.values.any {
                                it.toString().contains(searchQuery, ignoreCase = true)
                            } ||
                            activity.type?.contains(searchQuery, ignoreCase = true) == true ||
                            activity.activityUUID.toString().contains(searchQuery, ignoreCase = true)
                }
                _reUploadState.update {
                    it.copy(
                        activities = filteredActivities,
                    )
                }
            }
        }
    }

    /**
     * Unlike the text search, this filters whatever list is currently in state. Two ranges chosen
     * in a row narrow the list twice, and a date range applied after a text search only sees the
     * search results.
     */
    private fun searchCompletedActivitiesByDate(dateRange: Pair<LocalDate, LocalDate>) {
        viewModelScope.launch {
            _reUploadState.update {
                it.copy(
                    searchQuery = dateRange.first.toString() + " - " + dateRange.second
                )
            }
            val currentActivities = _reUploadState.value.activities
            // Keep activities whose start or end date falls within the selected range
            val filteredActivities = currentActivities.filter { activity ->
                val startDate = activity.startDate.parseIsoDateToLocalDate()
                val endDate = activity.endDate.parseIsoDateToLocalDate()
                // Activities whose dates cannot be parsed are dropped. The range is inclusive at
                // both ends. For a range of Mar 10 to Mar 20, an activity from Mar 1 to Mar 31 is
                // left out, because neither of its dates lies in the range.
                startDate != null && endDate != null &&
                        (startDate in dateRange.first..dateRange.second || endDate in dateRange.first..dateRange.second)
            }
            _reUploadState.update {
                it.copy(
                    activities = filteredActivities,
                )
            }
        }
    }

    private fun getSelectedLanguage() {
        viewModelScope.launch {
            val selectedLang = protoPreferences.getCurrentLanguage()
            _reUploadState.update {
                it.copy(
                    selectedLanguage = selectedLang,
                )
            }
        }
    }

    /**
     * Acts as a toggle: the first click on an activity adds it to the selection, and a second
     * click on an equal entity removes it.
     */
    private fun onActivityClicked(activityEntity: ActivityEntity) {
        viewModelScope.launch {
            val activitiesForReUpload = _reUploadState.value.activitiesForReUpload.toMutableList()
            _reUploadState.update {
                if (!activitiesForReUpload.contains(activityEntity)) {
                    activitiesForReUpload.add(activityEntity)
                } else {
                    activitiesForReUpload.remove(activityEntity)
                }
                it.copy(
                    activitiesForReUpload = activitiesForReUpload,
                )
            }
        }
    }

    private fun onDoneClicked() {
        viewModelScope.launch {
            // Sent before any database work, so the dialog can appear while the queue is rebuilt
            // below.
            _reUploadEffect.emit(ReUploadEffect.ShowReUploadDialogEffect)
            // Remove the selected activities from the upload queue, then queue them again
            withContext(dispatcher.io) {
                _reUploadState.value.activitiesForReUpload.map {
                    dbMainRepository.deleteFromUploadQueue(it.activityId)
                }
            }
            withContext(dispatcher.io) {
                _reUploadState.value.activitiesForReUpload.map {
                    // Each entity goes through the offline repository's processing before it is
                    // queued, rather than being inserted directly.
                    offlineActivitiesRepository.processActivitiesAndInsertIntoUploadQueue(it)
                }
            }

        }
    }

    private fun showReUploadDialog() {
        viewModelScope.launch {
            _reUploadState.update {
                it.copy(
                    showReUploadDialog = true
                )
            }
        }
    }

    private fun hideReUploadDialog() {
        viewModelScope.launch {
            _reUploadState.update {
                it.copy(
                    showReUploadDialog = false
                )
            }
        }
    }

    /**
     * Resets the lists and the dialog only. searchQuery, selectedLanguage and showDatePicker keep
     * their values, so a search field restored from state may not match an empty list until the
     * activities are loaded again.
     */
    private fun clearState() {
        viewModelScope.launch {
            _reUploadState.update {
                it.copy(
                    activities = emptyList(),
                    activitiesForReUpload = emptyList(),
                    showReUploadDialog = false
                )
            }
        }
    }
}
