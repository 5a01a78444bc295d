/*
 * Runs the profile screen. Events enter through handleEvent, and each handler either updates one
 * immutable ProfileState held in a StateFlow or emits a one-shot ProfileEffect, such as a
 * navigation or a string resource to show. State is read from datastore preferences, from the main
 * database repository's flows, from the notifications repository and from the Mapbox tile store.
 * Screen init starts several independent coroutines whose results can arrive in any order. Each
 * one uses update with copy, so it changes only its own fields. A refresh runs the activity sync,
 * stores the current time if it succeeds, and then reloads that time into state.
 */
package org.soldenex.soldenex.ui.dashboard.profile

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mapbox.common.TileStore
import dagger.hilt.android.lifecycle.HiltViewModel
import java.sql.Timestamp
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.soldenex.soldenex.R
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.domain.usecases.common.SyncActivitiesUseCase
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.repositories.notifications_repository.INotificationsRepository
import org.soldenex.soldenex.util.toIsoString

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val tileStore: TileStore,
    private val protoPreferences: DatastorePreferences,
    private val notificationsRepository: INotificationsRepository,
    private val dbMainRepository: IDBMainRepository,
    private val syncActivitiesUseCase: SyncActivitiesUseCase
) : ViewModel() {

    /**
     * Only this ViewModel writes the state; the screen reads it through the read-only
     * profileState.
     */
    private val _profileState = MutableStateFlow(ProfileState())
    val profileState: StateFlow<ProfileState> = _profileState
    /**
     * There is no replay or buffer. An effect emitted while nothing is collecting is lost, and
     * emit suspends until every active collector has taken it.
     */
    private val _profileEffect: MutableSharedFlow<ProfileEffect> = MutableSharedFlow()
    val profileEffect: SharedFlow<ProfileEffect> = _profileEffect.asSharedFlow()

    fun handleEvent(event: ProfileEvent) {
        when (event) {
            is ProfileEvent.OnDeleteOfflineMapClicked -> deleteOfflineMap(event.regionName)
            is ProfileEvent.OnLoadAvailableOfflineMaps -> loadAvailableOfflineMaps()
            is ProfileEvent.OnNavigateToNotificationsClicked -> navigateToNotificationsScreen()
            is ProfileEvent.OnNavigateToOfflineMapsClicked -> navigateToOfflineMapsScreen()
            is ProfileEvent.OnGetNotificationsCount -> getUnreadNotificationsCount()
            is ProfileEvent.OnScreenInit -> {
                // Each call launches its own coroutine. The collectors started at the next two
                // lines keep running until viewModelScope is cancelled, so every further init
                // event adds another pair of collectors.
                getUserBasicInfo()
                getDateOfLastSync()
                getOfflineSyncStatus()
                getDataToSync()
                getCurrentConfigRefreshTime()
            }
            is ProfileEvent.OnRefreshActivities -> onRefreshActivities()
            is ProfileEvent.OnNavigateToSettingsClicked -> navigateToSettings()
            is ProfileEvent.OnIdentityCardLongClick -> navigateToLogs()
        }
    }

    private fun navigateToLogs() {
        viewModelScope.launch {
            _profileEffect.emit(ProfileEffect.NavigateToLogsEffect)
        }
    }

    private fun navigateToSettings() {
        viewModelScope.launch {
            _profileEffect.emit(ProfileEffect.NavigateToSettingsEffect)
        }
    }

    private fun getUserBasicInfo() {
        viewModelScope.launch {
            // update is an inline compare-and-set loop, so these preference reads run again if
            // another coroutine changed the state between the read and the write.
            _profileState.update { state ->
                state.copy(
                    heading = protoPreferences.getUsername(),
                    subHeading = protoPreferences.getCurrentUserPhoneNumber()
                )
            }
        }
    }

    private fun getDateOfLastSync() {
        viewModelScope.launch {
            _profileState.update { state ->
                state.copy(dateOfLastSync = protoPreferences.getDateOfLastSync())
            }
        }
    }

    private fun getOfflineSyncStatus() {
        viewModelScope.launch {
            // collect does not return while the repository flow stays open. For example, status 3
            // gives currentlyOnline false and syncInProgress true, and status 4 sets both to true.
            dbMainRepository.getOfflineSyncStatus().collect {
                // Status 4 means the offline sync is done; anything above 2 counts as syncing
                _profileState.update { state ->
                    state.copy(
                        currentlyOnline = it == 4,
                        syncInProgress = it > 2
                    )
                }
            }
        }
    }

    private fun getDataToSync() {
        viewModelScope.launch {
            // itemsToSync follows every new count the repository emits, for as long as the flow
            // stays open.
            dbMainRepository.getNumberOfItemsToSync().collect {
                _profileState.update { state ->
                    state.copy(itemsToSync = it)
                }
            }
        }
    }

    private fun onRefreshActivities() {
        viewModelScope.launch {
            // The flag is raised before the sync and lowered after both outcomes, so it covers the
            // whole call and its resulting message.
            _profileState.update {
                it.copy(refreshInProgress = true)
            }
            // The use case reports only a Boolean, and a false result is always shown as the
            // message that an internet connection is required.
            val success = syncActivitiesUseCase()
            if (!success) {
                _profileEffect.emit(ProfileEffect.RefreshActivitiesEffect(R.string.text_internet_connection_required))
            } else {
                // Stored before the time is read back below.
                saveCurrentConfigRefreshTime()
                _profileEffect.emit(ProfileEffect.RefreshActivitiesEffect(R.string.message_success_configuration_refresh))
            }
            _profileState.update {
                it.copy(refreshInProgress = false)
            }

            // The refresh time is reread only after a successful sync; on failure the shown value
            // stays as it was.
            if (success) {
                // This launches a separate coroutine, so the new refresh time can reach the state
                // after refreshInProgress is already false.
                getCurrentConfigRefreshTime()
            }
        }
    }

    private suspend fun saveCurrentConfigRefreshTime() {
        // Wall-clock milliseconds are wrapped in a java.sql.Timestamp and formatted with
        // toIsoString. getCurrentConfigRefreshTime later reads back and shows exactly this string.
        val currentTime = Timestamp(System.currentTimeMillis()).toIsoString()
        protoPreferences.setCurrentTime(currentTime)
    }

    private fun getCurrentConfigRefreshTime() {
        viewModelScope.launch {
            _profileState.update { state ->
                state.copy(dateOfLastRefresh = protoPreferences.getCurrentTime())
            }
        }
    }

    private fun navigateToOfflineMapsScreen() {
        viewModelScope.launch {
            _profileEffect.emit(ProfileEffect.NavigateToOfflineMapsEffect)
        }
    }

    private fun navigateToNotificationsScreen() {
        viewModelScope.launch {
            _profileEffect.emit(ProfileEffect.NavigateToNotificationsEffect)
        }
    }

    private fun deleteOfflineMap(regionName: String) {
        viewModelScope.launch {
            // The effect is emitted only after the removal call returns, so the screen reloads the
            // region list after the region is gone.
            tileStore.removeTileRegion(regionName)
            _profileEffect.emit(ProfileEffect.LoadAvailableOfflineEffect)
        }
    }

    private fun loadAvailableOfflineMaps() {
        // This callback runs outside viewModelScope, on whatever thread the tile store uses, and
        // MutableStateFlow.update is safe to call from there. A successful result with a null
        // value leaves the state unchanged, and an error is only logged.
        tileStore.getAllTileRegions {
            if (it.isValue) {
                it.value?.let { regions ->
                    _profileState.update { state ->
                        state.copy(availableOfflineMaps = regions)
                    }
                }
            }
            it.error?.let { err ->
                Log.e(TAG, "loadAvailableOfflineMaps: ${err.message}")
            }
        }
    }

    private fun getUnreadNotificationsCount() {
        viewModelScope.launch {
            // The count is read once per event rather than collected, so it changes only when
            // OnGetNotificationsCount is sent again.
            val count = notificationsRepository.getUnreadNotificationsCount()
            _profileState.update { state ->
                state.copy(notificationsCount = count)
            }
        }
    }

    companion object {
        private const val TAG = "ProfileViewModel"
    }
}
