/*
 * Backs an offline-map screen with one state flow and one one-shot effect flow, both driven
 * through handleEvent, which routes each OfflineMapEvent to a private handler. The handlers read
 * downloaded tile regions from the Mapbox TileStore and style packs from the OfflineManager, and
 * they keep a set of selected region ids for batch delete or refresh. They also read and write
 * offline-map references through the repository on the IO dispatcher. Refreshes are handed to a
 * uniquely named WorkManager job that runs only with a network connection. Most handlers change
 * state through MutableStateFlow.update on a copy of OfflineMapState, so each one replaces only
 * its own fields.
 */
package org.soldenex.soldenex.ui.offlinemaps

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.mapbox.common.TileStore
import com.mapbox.geojson.Point
import com.mapbox.maps.OfflineManager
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
import org.soldenex.soldenex.network.workers.OfflineMapsWorker
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.util.IDispatcherProvider
import org.soldenex.soldenex.util.extractPlotPolygons
import org.soldenex.soldenex.util.location.ILocationUtil

/**
 * Hilt supplies every constructor dependency, so this view model is obtained through Hilt's
 * view-model factory rather than built by hand.
 */
@HiltViewModel
class OfflineMapBoxViewModel @Inject constructor(
    internal val dbDBMainRepository: IDBMainRepository,
    private val locationUtil: ILocationUtil,
    private val offlineManager: OfflineManager,
    private val tileStore: TileStore,
    private val dispatcher: IDispatcherProvider,
    private val workManager: WorkManager

) : ViewModel() {

    /**
     * Is internal, so code in the same module can read or write it directly; screens see it only
     * through the read-only offlineMapState below.
     */
    internal val _offlineMapState = MutableStateFlow(OfflineMapState())
    val offlineMapState: StateFlow<OfflineMapState>
        get() = _offlineMapState

    /**
     * Has no replay and no buffer, so emit suspends until current collectors take the value, and
     * an effect emitted while nothing collects is lost rather than queued.
     */
    private val _offlineMapEffect = MutableSharedFlow<OfflineMapEffect>()
    val offlineMapEffect: SharedFlow<OfflineMapEffect>
        get() = _offlineMapEffect.asSharedFlow()


    /**
     * TileStore answers through a callback whose result carries either a value or an error. A
     * value sets the region ids and the full region list together so they always describe the same
     * regions, and an error clears both lists.
     */
    private fun loadDownloadedRegions() {
        tileStore.getAllTileRegions { regions ->
            if (regions.isValue) {
                regions.value?.let { value ->
                    _offlineMapState.update { currentState ->
                        val ids = value.map { it.id }
                        currentState.copy(
                            downloadedRegions = ids,
                            availableOfflineMaps = value
                        )
                    }
                }
            }
            // Checked separately from isValue; a failed lookup empties the downloaded lists
            // instead of keeping stale entries.
            regions.error?.let {
                Log.e("OfflineMapViewModel", "loadAvailableOfflineMaps: ${it.message}")
                _offlineMapState.update { currentState ->
                    currentState.copy(
                        downloadedRegions = emptyList(),
                        availableOfflineMaps = emptyList()
                    )
                }
            }
        }
    }

    /**
     * Toggles the given region id in the set of selected offline regions.
     * A set is used so the same id can never be selected twice.
     */
    private fun regionClickedForActions(id: String) {
        val currentlySelectedIds = _offlineMapState.value.selectedOfflineRegionIds

        // For example, with {"a","b"} selected, clicking "b" leaves {"a"} and clicking "c" gives
        // {"a","b","c"}.
        val newSelectedIds = if (currentlySelectedIds.contains(id)) {
            currentlySelectedIds - id  // Remove from the set
        } else {
            currentlySelectedIds + id  // Add to the set
        }

        _offlineMapState.update { currentState ->
            currentState.copy(selectedOfflineRegionIds = newSelectedIds)
        }
    }

    private fun selectAllOfflineRegions() {
        // Selects every region currently loaded into state; if loadDownloadedRegions has not
        // filled availableOfflineMaps yet, the selection becomes empty.
        val allIds = _offlineMapState.value.availableOfflineMaps.map { it.id }.toSet()
        _offlineMapState.update { currentState ->
            currentState.copy(selectedOfflineRegionIds = allIds)
        }
    }

    private fun deleteSelectedRegions() {
        val currentState = _offlineMapState.value
        // Copies the selection before the loop. Each id goes back through handleEvent to
        // deleteOfflineRegion, which launches its own coroutine, so the deletes are still running
        // when the selection is cleared below.
        val idsToDelete = currentState.selectedOfflineRegionIds.toList()

        // Loop through the list and send a delete event for each one.
        for (id in idsToDelete) {
            // Selection holds tile region ids, and they are passed on as regionName because the
            // delete path uses the same id for the tile store and the repository.
            handleEvent(
                OfflineMapEvent.OnDeleteOfflineRegionClicked(
                    regionName = id
                )
            )
        }

        // Update the state to clear the selection
        _offlineMapState.update { it.copy(selectedOfflineRegionIds = emptySet()) }
    }

    // This handles the "Deselect All" button click
    private fun deselectAllOfflineRegions() {
        _offlineMapState.update { currentState ->
            currentState.copy(selectedOfflineRegionIds = emptySet())
        }
    }

    /**
     * All selected ids go into one work request; with nothing selected, a request with an empty
     * region array is still enqueued.
     */
    private fun refreshSelectedRegions() {
        val currentState = _offlineMapState.value
        val selectedIds = currentState.selectedOfflineRegionIds.toList()

        startOfflineMapWorkerToRefreshRegion(selectedIds)

        _offlineMapState.update { it.copy(selectedOfflineRegionIds = emptySet()) }
    }

    private fun getAllDeletedOfflineRegion() {
        viewModelScope.launch {
            withContext(dispatcher.io) {
                dbDBMainRepository.getAllDeletedOfflineMapsReferences().toMutableList()
            }

        }
    }


    /**
     * Removal from the tile store is asynchronous. Its callback reloads the downloaded list only
     * on success, while the repository write below runs in the same coroutine without waiting for
     * that callback.
     */
    private fun deleteOfflineRegion(regionName: String) {
        viewModelScope.launch {
            tileStore.removeTileRegion(
                regionName
            ) {
                if (it.isValue) {
                    loadDownloadedRegions()
                }
            }

            withContext(dispatcher.io) {
                // The reference is updated before the deleted-maps list is reloaded, so the reload
                // reads the new row.
                dbDBMainRepository.updateOfflineMapReference(regionName, 1)
                onLoadAllDeletedMaps()
            }
        }
    }

    /**
     * The same unique work name is used for every refresh, and APPEND_OR_REPLACE means a request
     * made while an earlier one is still pending or running is queued to run after it, so its
     * region list is still refreshed.
     */
    private fun startOfflineMapWorkerToRefreshRegion(regionNames: List<String>) {
        // Define constraints for the work request.
        // This tells the OS to only run the worker if the device is connected to the internet.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Build the worker request
        val offlineMapRequest = OneTimeWorkRequestBuilder<OfflineMapsWorker>()
            .setConstraints(constraints)
            .addTag("OFFLINE_MAP_DOWNLOADS")
            .setInputData(workDataOf("refresh_map_Regions" to regionNames.toTypedArray()))
            .build()

        // Enqueue the work request with a unique name
        workManager.enqueueUniqueWork(
            "refreshOfflineMapContent",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            offlineMapRequest
        )

        // The effect is emitted half a second later in a separate coroutine, so this method
        // returns at once; the effect does not follow the worker's actual progress.
        viewModelScope.launch {
            delay(500)
            _offlineMapEffect.emit(
                OfflineMapEffect.OfflineMapRegionRefreshStarted
            )
        }
    }


    /**
     * The only public entry point for the UI. deleteSelectedRegions also calls it internally, once
     * per selected id.
     */
    fun handleEvent(event: OfflineMapEvent) {
        when (event) {

            is OfflineMapEvent.OnRegionNameChanged -> updateRegionName(event.regionName)
            is OfflineMapEvent.OnAddPoint,
            is OfflineMapEvent.OnRemovePoint,
            is OfflineMapEvent.OnClearMapClicked,
            is OfflineMapEvent.OnDownloadRegionClicked -> {
            }

            is OfflineMapEvent.OnNavigateUp -> navigateUp()
            is OfflineMapEvent.OnShowToast -> showToast(event.message)

            is OfflineMapEvent.OnShowDownloadMapDialog,
            is OfflineMapEvent.OnHideDownloadMapDialog,
            is OfflineMapEvent.OnCancelDownloadMapDialogClicked -> {
            }

            is OfflineMapEvent.OnLoadAvailableOfflineMaps -> {
                // These two loads are independent callbacks that update different state fields, so
                // either may finish first.
                loadDownloadedRegions()
                loadAvailableStylePacks()
            }

            is OfflineMapEvent.OnOfflineRegionClicked -> onOfflineRegionClicked(event.regionName)
            is OfflineMapEvent.OnStartLocationUpdates -> startLocationUpdates()
            is OfflineMapEvent.OnStopLocationUpdates -> stopLocationUpdates()
            is OfflineMapEvent.OnUserLocationClicked -> onUserLocationClicked()
            is OfflineMapEvent.OnMapIdle -> {
            }

            is OfflineMapEvent.OnDeleteOfflineRegionClicked -> {
                deleteOfflineRegion(event.regionName)
            }

            is OfflineMapEvent.OnRefreshOfflineRegionClicked -> {
                // A single region refresh uses the same unique work name as a batch refresh, so it
                // is queued behind a batch that is still pending.
                startOfflineMapWorkerToRefreshRegion(listOf(event.regionName))
            }

            is OfflineMapEvent.OnDeselectAllClicked -> deselectAllOfflineRegions()
            is OfflineMapEvent.OnRegionClicked -> regionClickedForActions(event.id)
            is OfflineMapEvent.OnSelectAllClicked -> selectAllOfflineRegions()

            // This and the other cases without "is" match singleton events by equality rather than
            // by type.
            OfflineMapEvent.OnDeleteSelectedClicked -> deleteSelectedRegions()

            OfflineMapEvent.OnRefreshSelectedClicked -> refreshSelectedRegions()

            OfflineMapEvent.OnHideSelectedMap -> onHideSelectedMapBottomSheet()
            is OfflineMapEvent.OnShowSelectedMap -> {
                onShowSelectedMapBottomSheet(event.tileRegionId)
            }

            is OfflineMapEvent.OnHideDeletedMaps -> {
                onHideDeletedMapsBottomSheet()
            }

            is OfflineMapEvent.OnLoadAllDeletedOfflineMaps -> {
                onLoadAllDeletedMaps()
            }

            is OfflineMapEvent.OnShowDeletedMaps -> {
                onShowDeletedMapsBottomSheet()
            }

            is OfflineMapEvent.OnUnArchiveDeletedMapClicked -> {
                // The deleted maps are reloaded once the restore has been written.
                onUArchiveOfflineMap(event.offlineMapId)
                // The effect and the sheet hiding happen right away, before the restore launched
                // above has finished.
                viewModelScope.launch {
                    _offlineMapEffect.emit(
                        OfflineMapEffect.ShowMapUnarchiveEffect(event.regionName)
                    )
                }
                onHideDeletedMapsBottomSheet()
            }
        }
    }

    /**
     * Tile region ids are matched against plot names. All plots are loaded on the IO dispatcher,
     * and the first plot whose name equals the id is used. With no match the state is left
     * unchanged and the sheet is not shown.
     */
    private fun onShowSelectedMapBottomSheet(selectedTileRegionIdId: String) {
        viewModelScope.launch {
            val activityPlot = withContext(dispatcher.io) {
                dbDBMainRepository.getAllActivityPlotsForOfflineMapDownloads().find {
                    it.dto.plot?.plotName == selectedTileRegionIdId
                }?.dto?.plot
            }
            activityPlot?.let {
                // Runs after withContext returns, so the polygon extraction happens on the view
                // model scope's dispatcher, not on IO.
                val extractedPlotGeometry = it.extractPlotPolygons()
                _offlineMapState.update { currentState ->
                    currentState.copy(
                        showSelectedMap = true,
                        selectedMapRegionPolygon = extractedPlotGeometry
                    )
                }
            }

        }
    }

    /**
     * Only the visibility flag changes; the last selectedMapRegionPolygon stays in state until
     * another plot is shown.
     */
    private fun onHideSelectedMapBottomSheet() {
        viewModelScope.launch {
            _offlineMapState.update { currentState ->
                currentState.copy(showSelectedMap = false)
            }
        }
    }


    /**
     * Sets focusCameraOnUser to true; this class does not set it back to false.
     */
    private fun onUserLocationClicked() {
        viewModelScope.launch {
            _offlineMapState.update { currentState ->
                currentState.copy(focusCameraOnUser = true)
            }
        }
    }

    /**
     * Stores a single highlighted region name, separate from the multi-selection set used for
     * batch actions.
     */
    private fun onOfflineRegionClicked(regionName: String) {
        viewModelScope.launch {
            _offlineMapState.update { currentState ->
                currentState.copy(selectedOfflineRegion = regionName)
            }
        }
    }

    private fun navigateUp() {
        viewModelScope.launch {
            _offlineMapEffect.emit(
                OfflineMapEffect.NavigateUpEffect
            )
        }
    }

    private fun showToast(message: String) {
        viewModelScope.launch {
            _offlineMapEffect.emit(
                OfflineMapEffect.ShowToastEffect(message = message)
            )
        }
    }


    private fun updateRegionName(regionName: String) {
        viewModelScope.launch {
            _offlineMapState.update { currentState ->
                currentState.copy(regionName = regionName)
            }
        }
    }

    /**
     * A successful result replaces availableStylePacks. An error is only logged and, unlike a
     * failed tile-region load, leaves the previous packs in state.
     */
    private fun loadAvailableStylePacks() {
        offlineManager.getAllStylePacks { results ->
            if (results.isValue)
                results.value?.let {
                    _offlineMapState.update { currentState ->
                        currentState.copy(
                            availableStylePacks = it

                        )
                    }
                }
            if (results.error != null) {
                results.error?.let {
                    Log.e("OfflineMapViewModel", "loadAvailableStylePacks: ${it.message}")
                }

            }
        }

    }


    /**
     * Internal, so deleteOfflineRegion and same-module callers can reload the list. The repository
     * read runs on IO and the state update runs after it returns.
     */
    internal fun onLoadAllDeletedMaps() {
        viewModelScope.launch {
            val allDeletedMaps = withContext(dispatcher.io) {
                dbDBMainRepository.getAllDeletedOfflineMapsReferences()
            }
            _offlineMapState.update { currentState ->
                currentState.copy(
                    allDeletedOfflineMaps = allDeletedMaps
                )
            }

        }
    }

    private fun onHideDeletedMapsBottomSheet() {
        viewModelScope.launch {
            _offlineMapState.update { currentState ->
                currentState.copy(showDeletedMapsBottomSheet = false)
            }
        }
    }

    private fun onShowDeletedMapsBottomSheet() {
        viewModelScope.launch {
            _offlineMapState.update { currentState ->
                currentState.copy(
                    showDeletedMapsBottomSheet = true
                )
            }
        }
    }

    /**
     * The restore and the reload run in order within one coroutine, so the reloaded list no longer
     * contains the restored map.
     */
    private fun onUArchiveOfflineMap(offlineMapId: Long) {
        viewModelScope.launch {
            withContext(dispatcher.io) {
                dbDBMainRepository.restoreOfflineMapReference(offlineMapId)
            }
            onLoadAllDeletedMaps()

        }
    }


    /**
     * Each call launches a new collector that runs until its flow ends or viewModelScope is
     * cancelled. Null locations are skipped, and Point.fromLngLat takes longitude first, so the
     * arguments are passed in that order.
     */
    private fun startLocationUpdates() {
        viewModelScope.launch {
            locationUtil.requestLocationUpdates().collect { location ->
                location?.let {
                    _offlineMapState.update { currentState ->
                        currentState.copy(
                            userLocation = Point.fromLngLat(it.longitude, it.latitude),
                            gpsAccuracy = it.accuracy
                        )
                    }
                }
            }
        }
    }

    /**
     * Stopping is delegated to the location util from inside a coroutine.
     */
    private fun stopLocationUpdates() {
        viewModelScope.launch {
            locationUtil.stopLocationUpdates()
        }
    }

}
