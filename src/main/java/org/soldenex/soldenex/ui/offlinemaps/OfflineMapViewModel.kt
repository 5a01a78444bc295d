/*
 * Drives the offline map screen by turning each UI event into either a change to one shared state
 * object or a one-shot effect for the screen. The user taps points to outline an area and names
 * it. A download then checks that input and loads a style pack through the OfflineManager and a
 * tile region through the TileStore, each keeping a cancel handle. When the tile region finishes,
 * the screen is told to hide the dialog and reload the list of saved regions. The same state also
 * holds the lists of downloaded regions and style packs, the user's live location and camera focus
 * flags.
 */
package org.soldenex.soldenex.ui.offlinemaps

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mapbox.bindgen.Value
import com.mapbox.common.Cancelable
import com.mapbox.common.NetworkRestriction
import com.mapbox.common.TileRegionLoadOptions
import com.mapbox.common.TileStore
import com.mapbox.common.TilesetDescriptor
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.GlyphsRasterizationMode
import com.mapbox.maps.OfflineManager
import com.mapbox.maps.StylePackLoadOptions
import com.mapbox.maps.TilesetDescriptorOptions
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
import org.soldenex.soldenex.util.location.ILocationUtil
import org.soldenex.soldenex.util.logExceptionToCrashlytics

/**
 * Has three dependencies: the location source feeds the user's position, OfflineManager loads and
 * lists style packs, and TileStore loads and lists tile regions.
 */
@HiltViewModel
class OfflineMapViewModel @Inject constructor(
    private val locationUtil: ILocationUtil,
    private val offlineManager: OfflineManager,
    private val tileStore: TileStore
) : ViewModel() {
    /**
     * Both handles are assigned only when a download starts. Calling cancelOfflineMapDownload
     * before that skips any handle that is not yet assigned.
     */
    private lateinit var stylePackCancelable: Cancelable
    /**
     * Holds the handle for the tile region load; cancelOfflineMapDownload checks isInitialized
     * before using it or the style pack handle.
     */
    private lateinit var tileRegionCancelable: Cancelable

    /**
     * Holds long-lived screen data; every change goes through update so concurrent callbacks each
     * apply their copy atomically.
     */
    private val _offlineMapState = MutableStateFlow(OfflineMapState())
    val offlineMapState: StateFlow<OfflineMapState> get() = _offlineMapState

    /**
     * Carries one-shot effects with no replay, so an effect emitted while no collector is attached
     * is dropped rather than delivered later.
     */
    private val _offlineMapEffect = MutableSharedFlow<OfflineMapEffect>()
    val offlineMapEffect: SharedFlow<OfflineMapEffect> get() = _offlineMapEffect.asSharedFlow()

    /**
     * Built once when the ViewModel is created and reused for every tile region, covering zoom 0
     * to 16 of the same style URI that downloadStylePack loads.
     */
    private val tilesetDescriptor: TilesetDescriptor = offlineManager.createTilesetDescriptor(
        TilesetDescriptorOptions.Builder()
            .styleURI("mapbox://styles/mapbox/outdoors-v12")
            .minZoom(0)
            .maxZoom(16)
            .build()
    )

    /**
     * Routes each event to one private handler; the events in the last group are accepted but do
     * nothing here.
     */
    fun handleEvent(event: OfflineMapEvent) {
        when (event) {
            is OfflineMapEvent.OnRegionNameChanged -> {
                updateRegionName(event.regionName)
            }
            is OfflineMapEvent.OnAddPoint -> {
                addPoint(event.point)
            }
            is OfflineMapEvent.OnRemovePoint -> {
                removePoint(event.point)
            }
            is OfflineMapEvent.OnClearMapClicked -> {
                clearMap()
            }
            is OfflineMapEvent.OnDownloadRegionClicked -> {
                startDownloadingMap()
            }
            is OfflineMapEvent.OnNavigateUp -> {
                navigateUp()
            }

            is OfflineMapEvent.OnShowToast -> {
                showToast(event.message)
            }

            is OfflineMapEvent.OnShowDownloadMapDialog -> showDownloadMapDialog()
            is OfflineMapEvent.OnHideDownloadMapDialog -> hideDownloadMapDialog()
            is OfflineMapEvent.OnCancelDownloadMapDialogClicked -> cancelOfflineMapDownload()

            is OfflineMapEvent.OnLoadAvailableOfflineMaps -> {
                // Both queries run independently and each writes its own list into the state when
                // its callback returns.
                loadAvailableOfflineMaps()
                loadAvailableStylePacks()
            }

            is OfflineMapEvent.OnOfflineRegionClicked -> onOfflineRegionClicked(event.regionName)
            is OfflineMapEvent.OnStartLocationUpdates -> {
                startLocationUpdates()
            }

            is OfflineMapEvent.OnStopLocationUpdates -> {
                stopLocationUpdates()
            }

            is OfflineMapEvent.OnUserLocationClicked -> {
                onUserLocationClicked()
            }

            is OfflineMapEvent.OnMapIdle -> {
                onCameraIdle(event.point)
            }

            is OfflineMapEvent.OnDeleteOfflineRegionClicked,
            is OfflineMapEvent.OnRefreshOfflineRegionClicked,
            is OfflineMapEvent.OnDeselectAllClicked,
            is OfflineMapEvent.OnRegionClicked,
            is OfflineMapEvent.OnSelectAllClicked,
            is OfflineMapEvent.OnDeleteSelectedClicked,
            is OfflineMapEvent.OnRefreshSelectedClicked,
            is OfflineMapEvent.OnHideSelectedMap,
            is OfflineMapEvent.OnShowSelectedMap,
            is OfflineMapEvent.OnHideDeletedMaps,
            is OfflineMapEvent.OnLoadAllDeletedOfflineMaps,
            is OfflineMapEvent.OnShowDeletedMaps,
            is OfflineMapEvent.OnUnArchiveDeletedMapClicked -> Unit

        }
    }

    /**
     * Only raises the focus flag; onCameraIdle lowers it again once the camera settles.
     */
    private fun onUserLocationClicked() {
        viewModelScope.launch {
            _offlineMapState.update {
                it.copy(focusCameraOnUser = true)
            }
        }
    }

    private fun onCameraIdle(point: Point?) {
        viewModelScope.launch {
            // Resetting the flag matters because StateFlow skips values equal to the current one,
            // so if it stayed true, a later user-location click would change nothing.
            _offlineMapState.update {
                it.copy(focusCameraOnUser = false, cameraLocation = point)
            }
        }
    }

    private fun onOfflineRegionClicked(regionName: String) {
        viewModelScope.launch {
            _offlineMapState.update {
                it.copy(selectedOfflineRegion = regionName)
            }
        }
    }

    private fun navigateUp() {
        viewModelScope.launch {
            _offlineMapEffect.emit(OfflineMapEffect.NavigateUpEffect)
        }
    }

    private fun showToast(message: String) {
        viewModelScope.launch {
            _offlineMapEffect.emit(OfflineMapEffect.ShowToastEffect(message = message))
        }
    }

    private fun showDownloadMapDialog() {
        viewModelScope.launch {
            _offlineMapState.update {
                it.copy(showDownloadMapDialog = true)
            }
        }
    }

    private fun hideDownloadMapDialog() {
        viewModelScope.launch {
            _offlineMapState.update {
                it.copy(showDownloadMapDialog = false)
            }
        }
    }

    private fun updateRegionName(regionName: String) {
        viewModelScope.launch {
            _offlineMapState.update {
                it.copy(regionName = regionName)
            }
        }
    }

    private fun addPoint(point: Point) {
        viewModelScope.launch {
            // The new list is built and stored as a fresh object, so the state holds a different
            // list reference after each tap.
            val points = _offlineMapState.value.points
            val newPoints = mutableListOf<Point>()
            points.add(point)
            newPoints.addAll(points)
            _offlineMapState.update {
                it.copy(points = newPoints)
            }
            // The point is drawn at once, then after 500 ms the whole outline is redrawn from the
            // list that now includes the new point.
            _offlineMapEffect.emit(OfflineMapEffect.DrawPointEffect(point = point))
            delay(500)
            _offlineMapEffect.emit(OfflineMapEffect.DrawPolygonEffect(newPoints))
        }
    }

    private fun removePoint(point: Point) {
        viewModelScope.launch {
            val points = _offlineMapState.value.points
            val newPoints = mutableListOf<Point>()
            // A point that is not in the list leaves the state untouched and emits nothing.
            if (points.contains(point)) {
                newPoints.addAll(points)
                newPoints.remove(point)
                _offlineMapState.update {
                    it.copy(
                        points = newPoints
                    )
                }
            }
        }
    }

    /**
     * Resets points, name and selected region in one update, then tells the map to clear its
     * drawings.
     */
    private fun clearMap() {
        viewModelScope.launch {
            _offlineMapState.update {
                it.copy(
                    points = mutableListOf(),
                    regionName = "",
                    selectedOfflineRegion = ""
                )
            }
            _offlineMapEffect.emit(OfflineMapEffect.ClearMapEffect)
        }
    }

    private fun startDownloadingMap() {
        viewModelScope.launch {
            // Show toast messages for missing input
            if (_offlineMapState.value.regionName.isBlank() || _offlineMapState.value.regionName.isEmpty()) {
                _offlineMapEffect.emit(
                    OfflineMapEffect.ShowToastEffect(
                        "Please provide a name for the region you want to download"
                    )
                )
            }

            if (_offlineMapState.value.points.size < 3) {
                _offlineMapEffect.emit(
                    OfflineMapEffect.ShowToastEffect(
                        "At least 3 coordinates are required to form a complete region"
                    )
                )
            }

            // This guard stops the download for the same cases that produced the toasts above,
            // checking the trimmed name so a name of only spaces is rejected.
            if (_offlineMapState.value.regionName.trim().isBlank() || !_offlineMapState.value.regionName.trim().isNotEmpty() || _offlineMapState.value.points.size < 3) {
                return@launch
            }

            // The dialog effect goes out first, then the style pack and tile region loads start
            // back to back without waiting for each other.
            _offlineMapEffect.emit(OfflineMapEffect.ShowDownloadMapDialogEffect)
            downloadStylePack()
            downloadTileRegion()
        }
    }

    private fun downloadStylePack() {
        // The metadata stores the derived name, for example "Trail Loop" becomes
        // "trail-loop-style-pack".
        val stylePackLoadOptions = StylePackLoadOptions.Builder()
            .glyphsRasterizationMode(GlyphsRasterizationMode.IDEOGRAPHS_RASTERIZED_LOCALLY)
            .metadata(Value(modifyRegionNameWrapper {
                modifyRegionName(_offlineMapState.value.regionName, postfix = "-style-pack")
            }))
            .build()

        // Keeping the handle lets cancelOfflineMapDownload stop this load; the progress callback
        // is empty, so no progress reaches the state.
        stylePackCancelable = offlineManager.loadStylePack(
            "mapbox://styles/mapbox/outdoors-v12",
            // Build Mapbox StylePackLoadOptions
            stylePackLoadOptions,
            {
            },
            {
                // Handle loading result or error
                if (it.isValue) {
                    val stylePack = it.value
                }
                // Any error cancels both loads and hides the dialog, not only the style pack.
                if (it.error != null) {
                    viewModelScope.launch {
                        cancelOfflineMapDownload()
                    }
                }
            }
        )
    }

    private suspend fun downloadTileRegion() {
        val tileRegionLoadOptions = TileRegionLoadOptions.Builder()
            .geometry(Polygon.fromLngLats(listOf(_offlineMapState.value.points)))
            .descriptors(listOf(tilesetDescriptor))
            .metadata(Value(modifyRegionNameWrapper {
                modifyRegionName(_offlineMapState.value.regionName, postfix = "-tile-region")
            }))
            .acceptExpired(true)
            .networkRestriction(NetworkRestriction.NONE)
            .build()

        // The region id is the raw region name, while the metadata holds the lowercased,
        // hyphenated form with "-tile-region" appended.
        tileRegionCancelable = tileStore.loadTileRegion(
            _offlineMapState.value.regionName,
            // Build Mapbox TileRegionLoadOptions
            tileRegionLoadOptions,
            {
            },
            {
                // Handle loading error or completion
                if (it.isValue && it.value != null) {
                    // Only this result ends the flow: the dialog hides, a success toast follows
                    // 500 ms later, and after another 500 ms the screen is asked to reload the
                    // saved maps.
                    viewModelScope.launch {
                        _offlineMapEffect.emit(OfflineMapEffect.HideDownloadMapDialogEffect)
                        delay(500)
                        _offlineMapEffect.emit(
                            OfflineMapEffect.ShowToastEffect(
                                message = "Map successfully downloaded"
                            )
                        )
                        delay(500)
                        _offlineMapEffect.emit(OfflineMapEffect.LoadAvailableOfflineMapsEffect)
                    }
                }
                // A tile region error goes through the same cancel path as a style pack error.
                if (it.error != null) {
                    viewModelScope.launch {
                        cancelOfflineMapDownload()
                    }
                }
            }
        )
    }

    /**
     * Cancels the downloading of the region the user has selected
     */
    internal fun cancelOfflineMapDownload() {
        // Launched in the ViewModel scope so it can be called from the plain callbacks of the
        // Mapbox loaders.
        viewModelScope.launch {
            _offlineMapEffect.emit(OfflineMapEffect.HideDownloadMapDialogEffect)
            if (::stylePackCancelable.isInitialized) stylePackCancelable.cancel()
            if (::tileRegionCancelable.isInitialized) tileRegionCancelable.cancel()
        }
    }

    @SuppressLint("CheckResult")
    private fun loadAvailableOfflineMaps() {
        // The callback writes the list into the state only when a non-null value arrives; on error
        // the old list stays and the message is logged.
        tileStore.getAllTileRegions { expected ->
            if (expected.isValue) {
                // get TileRegion list
                expected.value?.let { tileRegions ->
                    _offlineMapState.update {
                        it.copy(
                            availableOfflineMaps = tileRegions
                        )
                    }
                }
            }
            expected.error?.let {
                Log.e("OfflineMapViewModel", "loadAvailableOfflineMaps: ${it.message}")
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun loadAvailableStylePacks() {
        // Get a list of all already downloaded style packs
        offlineManager.getAllStylePacks { expected ->
            if (expected.isValue) {
                // get StylePack list
                expected.value?.let { stylePacks ->
                    _offlineMapState.update {
                        it.copy(
                            availableStylePacks = stylePacks
                        )
                    }
                }
            }
            expected.error?.let {
                Log.e("OfflineMapViewModel", "loadAvailableStylePacks: ${it.message}")
            }
        }
    }

    /**
     * Lowercases the name and replaces only spaces with hyphens, for example "My Trail" with
     * "-tile-region" gives "my-trail-tile-region"; any other postfix throws
     * IllegalArgumentException.
     */
    private fun modifyRegionName(regionName: String, postfix: String): String {
        if (postfix == "-style-pack") {
            return regionName.lowercase().replace(" ", "-") + "-style-pack"
        } else if (postfix == "-tile-region") {
            return regionName.lowercase().replace(" ", "-") + "-tile-region"
        } else {
            val errorMessage = "The postfix provided is unknown!"
            throw IllegalArgumentException(errorMessage)
        }
    }

    /**
     * If the name builder throws IllegalArgumentException, the exception is logged and the fixed
     * name "-soldenex-region" is used as the metadata. Other exception types are not caught.
     */
    private fun modifyRegionNameWrapper(function: () -> String): String {
        return try {
            function.invoke()
        } catch (e: IllegalArgumentException) {
            logExceptionToCrashlytics(e.message!!, e)
            "-soldenex-region"
        }
    }

    /**
     * The collect call suspends until the location flow ends or the ViewModel scope is cancelled,
     * writing each non-null location as a point with longitude first.
     */
    private fun startLocationUpdates() {
        viewModelScope.launch {
            locationUtil.requestLocationUpdates().collect { location ->
                location?.let {
                    // Update the current location of the user in the map
                    _offlineMapState.update {
                        it.copy(
                            userLocation = Point.fromLngLat(
                                location.longitude,
                                location.latitude
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Only asks the location source to stop; the collector started in startLocationUpdates ends
     * only if that flow completes or the scope is cancelled.
     */
    private fun stopLocationUpdates() {
        viewModelScope.launch {
            locationUtil.stopLocationUpdates()
        }
    }
}
