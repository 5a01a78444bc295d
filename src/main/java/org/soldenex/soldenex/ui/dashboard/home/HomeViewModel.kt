/*
 * Holds home-page state for the screens that share it. That state is a database flow of the next
 * planned activities, unfinished counts per activity type, a refresh flag around the activity
 * sync, device location, a storage warning and the unread notification count. Most work runs in
 * viewModelScope coroutines, which end when the ViewModel is cleared. A sync is followed by a
 * recount of unfinished activities, and a notification fetch by a recount of unread ones. One job
 * owns the location collector; startLocationUpdates replaces it and stopLocationUpdates cancels
 * it.
 */
package org.soldenex.soldenex.ui.dashboard.home

import android.location.Location
import android.os.Environment
import android.os.StatFs
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.soldenex.soldenex.db.models.ActivityEntity
import org.soldenex.soldenex.db.models.ActivityJsonEntity
import org.soldenex.soldenex.db.models.relations.ActivityJsonAndEntity
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.domain.usecases.common.SyncActivitiesUseCase
import org.soldenex.soldenex.repositories.AppSessionRepository
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.repositories.main_repository.IMainRepository
import org.soldenex.soldenex.repositories.notifications_repository.INotificationsRepository
import org.soldenex.soldenex.repositories.tm_repository.ITMRepository
import org.soldenex.soldenex.util.location.ILocationUtil
import org.soldenex.soldenex.util.logExceptionToCrashlytics

/**
 * Activity-scoped state of the home page, shared with MainActivity and the field-work screens:
 * planned activities and unfinished counts, the activity sync, the upload queue, device location,
 * free storage, the app session and the unread notification count.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val dbMainRepository: IDBMainRepository,
    private val mainRepository: IMainRepository,
    private val tmRepository: ITMRepository,
    private val locationUtil: ILocationUtil,
    private val notificationsRepository: INotificationsRepository,
    private val protoPreferences: DatastorePreferences,
    private val appSessionRepository: AppSessionRepository,
    private val syncActivitiesUseCase: SyncActivitiesUseCase,
) : ViewModel() {

    /** The two latest one-time planned activities, shown as guide cards. */
    val plannedActivities: Flow<List<ActivityJsonAndEntity>> =
        dbMainRepository.getNextTwoOneTimeActivities()

    /**
     * Starts from the default state and is replaced whole by each successful recount.
     */
    private val _homeScreenState = MutableStateFlow(HomeScreenState())
    val homeScreenState: StateFlow<HomeScreenState> = _homeScreenState

    /**
     * True only while syncActivitiesUseCase runs inside fetchActivityData.
     */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing

    /**
     * Null until the first location is collected after startLocationUpdates.
     */
    private val _deviceLocation = MutableStateFlow<Location?>(null)
    val deviceLocation: StateFlow<Location?> = _deviceLocation
    /**
     * Keeps the single collector so repeated starts cancel the old one instead of stacking
     * collectors.
     */
    private var locationUpdatesJob: Job? = null

    /** Null until the first check has run. */
    private val _storageAlmostOut = MutableStateFlow<Boolean?>(null)
    val storageAlmostOut: StateFlow<Boolean?> = _storageAlmostOut

    /**
     * Zero until getNotifCount or getNotificationsFromBackend has read the unread count.
     */
    private val _notificationCount = MutableLiveData(0)
    val notificationCount: LiveData<Int> = _notificationCount

    fun startAppSession() {
        viewModelScope.launch {
            try {
                appSessionRepository.startAppSession()
            } catch (e: Exception) {
                // A failure is logged and swallowed, so callers never see it.
                logExceptionToCrashlytics("Failed to start app session", e)
            }
        }
    }

    /**
     * Syncs planned activities, projects, species and zones from the server, then recounts the
     * unfinished activities.
     */
    fun fetchActivityData() {
        viewModelScope.launch {
            // Set before the sync starts, so a pull-to-refresh indicator shows for its whole
            // length.
            _isRefreshing.value = true
            try {
                syncActivitiesUseCase()
            } finally {
                // Resets even when the sync throws. The exception then leaves the coroutine, so
                // the recount below is skipped.
                _isRefreshing.value = false
            }
            // Runs only after a sync that completed without throwing.
            loadUnfinishedActivitiesCount()
        }
    }

    fun loadUnfinishedActivitiesCount() {
        viewModelScope.launch {
            try {
                // The three counts are queried one after another and published together. For
                // example, 2 land surveys, 0 tree surveys and 1 one-tree activity give
                // HomeScreenState(2, 0, 1). If any query throws, the previous state stays.
                _homeScreenState.value = HomeScreenState(
                    landSurveyCount = dbMainRepository.countUnfinishedActivitiesByType("land_survey"),
                    treeSurveyCount = dbMainRepository.countUnfinishedActivitiesByType("tree_survey"),
                    oneTreeCount = dbMainRepository.countUnfinishedActivitiesByType("one_tree")
                )
            } catch (e: Exception) {
                logExceptionToCrashlytics("Failed to count unfinished activities", e)
            }
        }
    }

    suspend fun createActivityEntity(activityJson: ActivityJsonEntity): ActivityEntity {
        // Inserts a new entity for the JSON, then reads the stored row back by the returned id.
        // Exceptions reach the caller.
        val activityId = dbMainRepository.insertActivityEntity(activityJson)
        return dbMainRepository.getActivityEntity(activityId)
    }

    /** The incomplete forest inventory of the activity, created when there is none yet. */
    suspend fun getForestInventoryId(activityId: Long): Long {
        // Reuses the id of an incomplete inventory when there is one, for example 7, and otherwise
        // creates one and returns its id.
        return tmRepository.getIncompleteForestInventoryByActivityId(activityId)?.forestInventoryId
            ?: tmRepository.createForestInventory(activityId)
    }

    /**
     * The repository returns a count; any count above zero means items are waiting.
     */
    suspend fun uploadQueueHasItems(): Boolean = dbMainRepository.uploadQueueHasItems() > 0

    suspend fun getBytesLeftToUploadInQueue(): Long = dbMainRepository.getTotalBytesToUploadInQueue()

    suspend fun getTotalBytesAtStartOfSync(): Int = dbMainRepository.getTotalBytesAtStartOfSync()

    /** Starts the upload of the queued items, tagged OFFLINE_SYNC_TAG. */
    fun uploadItemsInQueue(): Job = viewModelScope.launch {
        // The returned Job lets the caller wait for or cancel the start. A failure is logged, so
        // the Job still completes normally.
        try {
            dbMainRepository.uploadItemsInQueue()
        } catch (e: Exception) {
            logExceptionToCrashlytics("Failed to start the upload of queued items", e)
        }
    }

    fun onAcknowledgeSuccessfulSync() {
        viewModelScope.launch {
            dbMainRepository.onAcknowledgeSuccessfulSync()
        }
    }

    fun checkLocationSettings(
        onLocationSettingsOn: () -> Unit,
        onLocationSettingsOff: (Exception) -> Unit
    ) {
        locationUtil.checkLocationSettings(onLocationSettingsOn, onLocationSettingsOff)
    }

    fun startLocationUpdates() {
        // Cancelling first means calling start twice leaves exactly one collector running.
        locationUpdatesJob?.cancel()
        locationUpdatesJob = viewModelScope.launch {
            // Each emitted location replaces the previous value.
            locationUtil.requestLocationUpdates().collect { _deviceLocation.value = it }
        }
    }

    fun stopLocationUpdates() {
        // The collector is cancelled before the util is told to stop. A second stop finds no job.
        locationUpdatesJob?.cancel()
        locationUpdatesJob = null
        locationUtil.stopLocationUpdates()
    }

    /** Flags the storage as almost out when less than [MIN_FREE_STORAGE_BYTES] is left. */
    fun checkAvailableSpace() {
        // StatFs measures the file system of the app's data directory.
        val stat = StatFs(Environment.getDataDirectory().path)
        // For example, 300 MiB free is below the 500 MiB limit, so the flag becomes true.
        _storageAlmostOut.value = stat.availableBytes < MIN_FREE_STORAGE_BYTES
    }

    fun getNotifCount() {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so the LiveData value is set directly.
            _notificationCount.value = notificationsRepository.getUnreadNotificationsCount()
        }
    }

    /** Fetches the notifications from the server, then recounts the unread ones. */
    fun getNotificationsFromBackend() {
        viewModelScope.launch {
            try {
                notificationsRepository.fetchNotificationsFromBackend()
            } catch (e: Exception) {
                logExceptionToCrashlytics("Failed to fetch notifications", e)
            }
            // Recounts even when the fetch failed, so the badge still reflects local data.
            _notificationCount.value = notificationsRepository.getUnreadNotificationsCount()
        }
    }

    companion object {
        /**
         * 500 × 1024 × 1024 = 524,288,000 bytes; the L keeps the product a Long to match
         * availableBytes.
         */
        private const val MIN_FREE_STORAGE_BYTES = 500L * 1024 * 1024
    }
}
