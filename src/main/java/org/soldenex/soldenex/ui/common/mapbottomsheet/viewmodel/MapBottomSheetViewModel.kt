/*
 * Keeps the state of a map bottom sheet in one immutable MapBottomSheetState and changes it in
 * response to UI and map events. handleEvent sends each event to a private handler. Almost every
 * handler launches a coroutine on viewModelScope and replaces the state with a modified copy.
 * Zones, plot data, location updates and trees are handled by ZonesLoader, PlotDataUpdater,
 * LocationCollector and TreesCollector, each of which is given this view model. Camera moves work
 * by writing cameraLocation. getUserLocationAlertMessageId checks the last stored user location
 * against the plot or the zones, depending on MapEntry, and stores a string resource id for the
 * alert, or null when no alert applies.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.mapbox.geojson.Point
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.soldenex.soldenex.R
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.network.models.ActivityPlotDTO
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.repositories.map_repository.IMapRepository
import org.soldenex.soldenex.repositories.map_repository.MeasurementAndPhotoWrapper
import org.soldenex.soldenex.repositories.tm_repository.ITMRepository
import org.soldenex.soldenex.ui.common.mapbottomsheet.MapBottomSheetEvent
import org.soldenex.soldenex.ui.common.mapbottomsheet.MapBottomSheetState
import org.soldenex.soldenex.ui.common.mapbottomsheet.MapEntry
import org.soldenex.soldenex.ui.common.mapbottomsheet.Polygon
import org.soldenex.soldenex.ui.common.mapbottomsheet.Project
import org.soldenex.soldenex.ui.common.mapbottomsheet.Zone
import org.soldenex.soldenex.ui.gonogozones.LocationState
import org.soldenex.soldenex.util.IDispatcherProvider
import org.soldenex.soldenex.util.extractPlotPolygons
import org.soldenex.soldenex.util.getPolygonCentroid
import org.soldenex.soldenex.util.liesInNoneOfThePolygons
import org.soldenex.soldenex.util.toPointOrNull
import org.soldenex.soldenex.util.location.ILocationUtil

/**
 * Hilt constructs this view model with the six dependencies below. mapRepository and
 * protoPreferences are internal rather than private, so any code in the same module can reach
 * them.
 */
@HiltViewModel
class MapBottomSheetViewModel @Inject constructor(
    internal val mapRepository: IMapRepository,
    private val tmRepository: ITMRepository,
    private val dbRepository: IDBMainRepository,
    internal val protoPreferences: DatastorePreferences,
    private val locationUtil: ILocationUtil,
    private val dispatcher: IDispatcherProvider

): ViewModel() {

    /**
     * Single source of truth for the sheet. It is internal, so code elsewhere in the module can
     * write it directly. Every handler here changes it only through update with a copy of the
     * current value.
     */
    internal val _mapBottomSheetState = MutableStateFlow(MapBottomSheetState())
    /**
     * Returns the same flow instance typed as read-only, so collectors observe every change but
     * cannot assign to it through this property.
     */
    val mapBottomSheetState: StateFlow<MapBottomSheetState> get() = _mapBottomSheetState
    /**
     * Set only by initialiseCameraPosition, to whichever source it picked: plot centroid, first
     * zone centroid or user location.
     */
    private var initialCameraPosition: Point? = null
    /**
     * Last project id passed to loadZones, or null before the first load. onSearchQueryChanged
     * uses it to reload that project's zones when the search text is cleared.
     * resetBottomSheetState does not reset it.
     */
    private var projectIdGlobal: Long? = null

    /**
     * Nearly every branch only launches a coroutine, so the resulting state can arrive after this
     * call returns. Callers should read results from mapBottomSheetState rather than expect them
     * to be set immediately.
     */
    fun handleEvent(event: MapBottomSheetEvent) {
        when (event) {
            is MapBottomSheetEvent.OnGetCurrentLanguage -> {
                setCurrentLanguage()
                return
            }

            is MapBottomSheetEvent.OnLoadZones -> {
                loadZones(event.projectId)
                return
            }

            is MapBottomSheetEvent.OnProjectSelected -> {
                onProjectSelected(event.projectName, event.projectId)
                return
            }

            is MapBottomSheetEvent.OnStartLocationUpdates -> {
                startLocationUpdates()
                return
            }

            is MapBottomSheetEvent.OnStopLocationUpdates -> {
                stopLocationUpdates()
                return
            }

            is MapBottomSheetEvent.OnCurrentLocationButtonClicked -> {
                goToCurrentUserLocation()
                return
            }

            is MapBottomSheetEvent.OnNoGoZoneChecked -> {
                onNoGoZoneChecked(event.isChecked)
            }

            is MapBottomSheetEvent.OnSearchQueryChanged -> {
                onSearchQueryChanged(event.query)
            }

            is MapBottomSheetEvent.OnSearchPlotChanged -> {
                onSearchPlotChanged(event.query)
            }

            is MapBottomSheetEvent.OnShowBottomSheet -> {
                onBottomSheetShowing(event.isBottomSheetShowing)
                return
            }
            is MapBottomSheetEvent.OnSetPlotData -> {
                onSetPlotData(event.activityPlotDTO)
            }

            is MapBottomSheetEvent.OnGoToPlotClicked -> {
                onGoToPlotClicked()
            }

            is MapBottomSheetEvent.OnInitialiseCameraPosition -> {
                initialiseCameraPosition()
            }

            is MapBottomSheetEvent.OnSheetClosed -> {
                resetBottomSheetState()
            }

            is MapBottomSheetEvent.OnGoToZonesClicked -> {
                onGoToZonesClicked()
            }

            is MapBottomSheetEvent.OnMapIdle -> {
                onMapIdle(event.point)
            }

            is MapBottomSheetEvent.OnLoadTrees -> {
                loadTrees(event.activityId)
            }

            is MapBottomSheetEvent.OnTreeClicked -> {
                onTreeClicked(event.tree)
            }

            is MapBottomSheetEvent.OnNextTreeClicked -> {
                onNextTreeClicked(event.tree, event.index)
            }

            is MapBottomSheetEvent.OnPreviousTreeClicked -> {
                onPreviousTreeClicked(event.tree, event.index)
            }

            is MapBottomSheetEvent.OnHideTreeDetails -> {
                hideTreeDetails()
            }

            is MapBottomSheetEvent.OnShowTreeDetails -> {
                showTreeDetails()
            }

            is MapBottomSheetEvent.OnHideMapActions -> {
                hideMapActions()
            }

            is MapBottomSheetEvent.OnShowMapActions -> {
                showMapActions()
            }

            // Matched as an object, without is. Unlike OnSheetClosed, which only clears the state,
            // this branch also stops location updates.
            MapBottomSheetEvent.OnResetMapArtifacts -> {
                resetBottomSheetState()
                stopLocationUpdates()
            }

            is MapBottomSheetEvent.OnPlotSelected -> {
                onPlotSelected(event.plotName, event.plotId)
            }

            is MapBottomSheetEvent.OnInitialiseMapEntry -> {
                initializeMapEntryForMapSession(event.mapEntry)
            }
        }
    }

    /**
     * Uses the index supplied by the caller rather than looking it up in trees, so the caller is
     * responsible for keeping index and tree consistent.
     */
    private fun onNextTreeClicked(tree: MeasurementAndPhotoWrapper, index: Int) {
        viewModelScope.launch {
            _mapBottomSheetState.update {
                // If the photo has no GPS coordinates the camera stays where it is.
                val cameraPosition = tree.photo.metaData.gpsCoordinates.toPointOrNull() ?: it.cameraLocation

                it.copy(
                    cameraLocation = cameraPosition,
                    selectedTree = tree,
                    currentTreeIndex = index
                )
            }
        }
    }

    /**
     * Same as onNextTreeClicked: the caller picks both the tree and its index, and the camera only
     * moves when the photo has coordinates.
     */
    private fun onPreviousTreeClicked(tree: MeasurementAndPhotoWrapper, index: Int) {
        viewModelScope.launch {
            _mapBottomSheetState.update {
                val cameraPosition = tree.photo.metaData.gpsCoordinates.toPointOrNull() ?: it.cameraLocation

                it.copy(
                    cameraLocation = cameraPosition,
                    selectedTree = tree,
                    currentTreeIndex = index
                )
            }
        }
    }

    /**
     * Only toggles the showTreeDetails flag; selectedTree is kept, so details can be shown again
     * for the same tree.
     */
    private fun showTreeDetails() {
        viewModelScope.launch {
            _mapBottomSheetState.update {
                it.copy(showTreeDetails = true)
            }
        }
    }

    private fun hideTreeDetails() {
        viewModelScope.launch {
            _mapBottomSheetState.update {
                it.copy(showTreeDetails = false)
            }
        }
    }

    /**
     * indexOf compares by equality against the current trees list. For trees [a, b, c], clicking b
     * stores 1. A tree not in the list stores -1.
     */
    private fun onTreeClicked(tree: MeasurementAndPhotoWrapper) {
        viewModelScope.launch {
            _mapBottomSheetState.update {
                val treeIndex = it.trees.indexOf(tree)

                val cameraPosition = tree.photo.metaData.gpsCoordinates.toPointOrNull() ?: it.cameraLocation

                it.copy(
                    cameraLocation = cameraPosition,
                    selectedTree = tree,
                    currentTreeIndex = treeIndex
                )
            }
        }
    }

    /**
     * The map actions flag is independent of the sheet flags and is not touched by
     * resetBottomSheetState.
     */
    private fun showMapActions() {
        viewModelScope.launch {
            _mapBottomSheetState.update {
                it.copy(showMapActions = true)
            }
        }
    }

    private fun hideMapActions() {
        viewModelScope.launch {
            _mapBottomSheetState.update {
                it.copy(showMapActions = false)
            }
        }
    }

    /**
     * Records where the camera came to rest, so the fallbacks in the tree handlers keep the camera
     * where the user left it instead of jumping back.
     */
    private fun onMapIdle(point: Point) {
        viewModelScope.launch {
            _mapBottomSheetState.update {
                it.copy(cameraLocation = point)
            }
        }
    }

    /**
     * Reads the plot centroid before updating. With no plot loaded, cameraLocation becomes null.
     * selectedProject is cleared because the camera now shows the plot, not a project.
     */
    private fun onGoToPlotClicked() {
        viewModelScope.launch {
            val cameraPosition =
                mapBottomSheetState.value.plot?.centroid

            _mapBottomSheetState.update {
                it.copy(
                    cameraLocation = cameraPosition,
                    selectedProject = ""
                )
            }
        }
    }

    /**
     * Moves to the first vertex of the first ring of the first zone, not to a centroid. If there
     * are no zones, no polygons or an empty ring, the state is left unchanged.
     */
    private fun onGoToZonesClicked() {
        viewModelScope.launch {
            val zones = mapBottomSheetState.value.zones

            zones
                .firstOrNull()
                ?.polygons
                ?.getOrNull(0)
                ?.getOrNull(0)
                ?.let { cameraPosition ->
                    _mapBottomSheetState.update {
                        it.copy(cameraLocation = cameraPosition)
                    }
                }
        }
    }

    /**
     * A new PlotDataUpdater is built on every call with this view model and the DTO, which may be
     * null.
     */
    private fun onSetPlotData(activityPlotDTO: ActivityPlotDTO?) {
        viewModelScope.launch {
            PlotDataUpdater(this@MapBottomSheetViewModel, activityPlotDTO).update()
        }
    }

    /**
     * The query is stored first. An empty query reloads the zones of the remembered project.
     * Otherwise the project list is rebuilt from the zones already in state.
     */
    private fun onSearchQueryChanged(queryString: String) {
        viewModelScope.launch {
            _mapBottomSheetState.update { state ->
                state.copy(searchQuery = queryString)
            }
            if (queryString.isEmpty()) {
                loadZones(projectIdGlobal)
            }  else {
                // distinctBy keeps the first zone for each project name before the
                // case-insensitive filter. Example: zones of "North Ridge", "North Ridge" and
                // "South" with query "north" give one Project, using the first zone's projectId.
                val filteredZones = _mapBottomSheetState.value.zones
                    .distinctBy { project ->
                        project.projectName
                    }
                    .filter { project ->
                        project.projectName.contains(
                            other = queryString,
                            ignoreCase = true
                        )
                    }
                    .map { filteredProject ->
                        Project(
                            projectName = filteredProject.projectName,
                            projectId = filteredProject.projectId
                        )
                    }

                _mapBottomSheetState.update {
                    it.copy(
                        projects = filteredZones,
                        isLoadingProjects = false
                    )
                }
            }
        }
    }

    /**
     * Shares the searchQuery field with the project search. An empty query clears userPlots
     * without querying the database.
     */
    private fun onSearchPlotChanged(queryString: String) {
        viewModelScope.launch {
            _mapBottomSheetState.update { state ->
                state.copy(searchQuery = queryString)
            }

            if (queryString.isEmpty()) {
                _mapBottomSheetState.update { state ->
                    state
                        .copy(userPlots = emptyList())
                }
            } else {
                val userPlots = dbRepository.searchPlots(query = queryString)
                // Drops results without a plot, keeps the first result for each plot name, unwraps
                // the plot and sorts by name. Example: results for plots B, A, B become [A, B].
                _mapBottomSheetState.update { state ->
                    state
                        .copy(
                            userPlots = userPlots
                                .filter { activityLocally ->
                                    activityLocally.dto.plot != null
                                }
                                .distinctBy { activityLocally ->
                                    activityLocally.dto.plot?.plotName
                                }
                                .mapNotNull { activityLocally ->
                                    activityLocally.dto.plot
                                }
                                .sortedBy { plotInfoDTO ->
                                    plotInfoDTO.plotName
                                }
                        )
                }
            }
        }
    }

    /**
     * Stores only the visibility requested by the caller; other fields are untouched.
     */
    private fun onBottomSheetShowing(isBottomSheetShowing: Boolean) {
        viewModelScope.launch {
            _mapBottomSheetState.update {
                it.copy(showBottomSheet = isBottomSheetShowing)
            }
        }
    }

    /**
     * Only the checkbox flag changes here; the zones list itself is not filtered in this handler.
     */
    private fun onNoGoZoneChecked(isChecked: Boolean) {
        viewModelScope.launch {
            _mapBottomSheetState.update { state ->
                state.copy(isNoGoZoneChecked = isChecked)
            }
        }
    }

    /**
     * projectIdGlobal is written on the launching coroutine before the switch to the io
     * dispatcher, so a search cleared right afterwards already sees the new id. projectId may be
     * null.
     */
    private fun loadZones(projectId: Long?) {
        viewModelScope.launch {
            projectIdGlobal = projectId
            withContext(dispatcher.io) {
                ZonesLoader(this@MapBottomSheetViewModel, projectId).load()
            }
        }
    }

    /**
     * update can run its lambda more than once when another update races it, so the preference
     * read may repeat.
     */
    private fun setCurrentLanguage() {
        viewModelScope.launch {
            _mapBottomSheetState.update {
                it.copy(currentLanguage = protoPreferences.getCurrentLanguage())
            }
        }
    }

    /**
     * Takes the first zone of the project that has polygons, then the first vertex of its first
     * ring. If there is none, nothing changes, not even selectedProject.
     */
    private fun onProjectSelected(projectName: String, projectId: Long) {
        viewModelScope.launch {
            val firstPolygon = getZonesToDraw(projectId)
                .firstOrNull()

            val cameraPosition =
                firstPolygon
                    ?.coordinates
                    ?.getOrNull(0)
                    ?.getOrNull(0)

            cameraPosition?.let {
                _mapBottomSheetState.update {
                    it.copy(
                        selectedProject = projectName,
                        cameraLocation = cameraPosition
                    )
                }
            }
        }
    }

    /**
     * Looks up the plot only among userPlots, so only plots returned by the last plot search can
     * be selected. Unknown ids leave the state unchanged.
     */
    private fun onPlotSelected(plotName: String, plotId: Long) {
        viewModelScope.launch {
            val plotPolygons = mapBottomSheetState.value.userPlots
                .firstOrNull {
                    it.id == plotId
                }?.let { plotInfoDTO ->
                    plotInfoDTO.extractPlotPolygons()
                }

            plotPolygons?.let {
                _mapBottomSheetState.update { state ->
                    state.copy(
                        plot = it,
                        selectedPlot = plotName
                    )
                }

                // Read back from state after the first update. If the plot has no coordinates,
                // plot and selectedPlot stay set but the camera does not move.
                val cameraPosition = mapBottomSheetState.value.plot
                    ?.coordinates
                    ?.getOrNull(0)
                    ?.getOrNull(0)
                cameraPosition?.let {
                    _mapBottomSheetState.update { state ->
                        state.copy(
                            selectedProject = "",
                            cameraLocation = cameraPosition
                        )
                    }
                }
            }
        }
    }

    /**
     * Keeps zones of the given project that have at least one polygon and wraps each one as a
     * Polygon, using the zone type as subType. The order of zones is kept, so callers taking
     * firstOrNull get the earliest zone.
     */
    private fun getZonesToDraw(projectId: Long): List<Polygon> {

        return _mapBottomSheetState.value.zones
            .filter {
                it.projectId == projectId && it.polygons.isNotEmpty()
            }
            .map {
                Polygon(
                    subType = it.type,
                    coordinates = it.polygons
                )
            }
    }

    /**
     * userLocation is null until a location has been stored, and in that case cameraLocation is
     * set to null.
     */
    private fun goToCurrentUserLocation() {
        viewModelScope.launch {
            val userLocation = mapBottomSheetState.value.userLocation

            _mapBottomSheetState.update { state ->
                state.copy(
                    selectedProject = "",
                    cameraLocation = userLocation
                )
            }
        }
    }

    /**
     * The launched coroutine stays suspended in collect for as long as the flow emits, or until
     * viewModelScope is cancelled. Each call launches another collector.
     */
    private fun startLocationUpdates() {
        viewModelScope.launch {
            locationUtil
                .requestLocationUpdates()
                .collect(
                    LocationCollector(this@MapBottomSheetViewModel)
                )
        }
    }

    /**
     * Only calls the location utility; it does not cancel the coroutine launched by
     * startLocationUpdates.
     */
    private fun stopLocationUpdates() {
        viewModelScope.launch {
            locationUtil.stopLocationUpdates()
        }
    }

    /**
     * Reads one snapshot, then picks in priority order: plot centroid, then the centroid of the
     * first zone's first polygon (also selecting that project), then the user location. If none is
     * available, the state is left unchanged.
     */
    private fun initialiseCameraPosition() {
        viewModelScope.launch {
            val plot = mapBottomSheetState.value.plot
            val zones = mapBottomSheetState.value.zones
            val userLocation = mapBottomSheetState.value.userLocation

            if (plot != null) {
                initialCameraPosition = plot.centroid

                _mapBottomSheetState.update {
                    it.copy(cameraLocation = initialCameraPosition)
                }
            } else if (
                zones.isNotEmpty() &&
                zones[0].polygons.isNotEmpty()
            ) {
                initialCameraPosition =
                    getPolygonCentroid(zones[0]
                        .polygons[0])

                _mapBottomSheetState.update {
                    it.copy(
                        selectedProject = zones[0].projectName,
                        cameraLocation = initialCameraPosition
                    )
                }
            } else if (userLocation != null) {
                initialCameraPosition = userLocation

                _mapBottomSheetState.update {
                    it.copy(cameraLocation = initialCameraPosition)
                }
            }
        }
    }

    /**
     * Tree species are fetched once before collecting, so every emission from the activity's tree
     * flow is handled with that same species list.
     */
    private fun loadTrees(activityId: Long) {
        viewModelScope.launch {
            val species = tmRepository.getTreeSpecies()

            mapRepository
                .getTreesByActivity(activityId)
                .collect(
                    TreesCollector(
                        viewModel = this@MapBottomSheetViewModel,
                        treeSpeciesList = species
                    )
                )
        }
    }

    /**
     * Fields not named here, such as cameraLocation, showMapActions and currentTreeIndex, keep
     * their values. isNoGoZoneChecked returns to true rather than false.
     */
    private fun resetBottomSheetState() {
        viewModelScope.launch {
            _mapBottomSheetState.update {
                it.copy(
                    showBottomSheet = false,
                    isNoGoZoneChecked = true,
                    showTreeDetails = false,
                    plot = null,
                    searchQuery = "",
                    currentLanguage = "",
                    selectedProject = "",
                    selectedPlot = "",
                    alertMessageId = null,
                    zones = emptyList(),
                    trees = emptyList(),
                    projects = emptyList(),
                    userPlots = emptyList(),
                    isLoadingProjects = false,
                    zoneLocation = null,
                    userLocation = null,
                    selectedTree = null,
                    mapEntry = null
                )
            }
        }
    }

    /**
     * Clears any alert left from the previous session, so the new entry starts with no message
     * until the location is checked again.
     */
    private fun initializeMapEntryForMapSession(mapEntry: MapEntry) {
        viewModelScope.launch {
            _mapBottomSheetState.update {
                it.copy(
                    alertMessageId = null,
                    mapEntry = mapEntry
                )
            }
        }
    }

    /**
     * Determines the alert message ID based on the user's location relative to defined plots or zones.
     *
     * @param mapEntry The map entry deciding whether plots or zones are checked.
     */
    internal fun getUserLocationAlertMessageId(mapEntry: MapEntry) {
        // Does nothing when no user location is stored, so an earlier alertMessageId stays.
        // Otherwise the result, including null, replaces it.
        viewModelScope.launch {
            _mapBottomSheetState.value.userLocation?.let { userLocation ->
                val locationState = getUserLocationState(userLocation, mapEntry)
                val messageId = getLocationStateAlertMessageId(locationState)

                _mapBottomSheetState.update {
                    it.copy(alertMessageId = messageId)
                }
            }
        }
    }

    /**
     * Converts a Point to a LatLng and checks if plot boundaries or zones contain the user.
     *
     * @param userLocation The Point representing the user's current location.
     * @return A LocationState indicating the new location state.
     */
    private fun getUserLocationState(
        userLocation: Point?,
        mapEntry: MapEntry
    ): LocationState {
        // getUserLocationAlertMessageId already skips null, but this guard keeps the function
        // total for any caller.
        if (userLocation == null) return LocationState.UNDEFINED

        val userLatLng = LatLng(
            userLocation.latitude(),
            userLocation.longitude()
        )

        // Planting and monitoring check the plot, land survey checks the zones, and every other
        // entry gives no alert.
        return when (mapEntry) {
            MapEntry.PLANTING, MapEntry.MONITORING -> {
                // With no plot, the list is empty, isUserOutside returns false and the state is
                // UNDEFINED, so no alert is raised before a plot is loaded.
                val plotPolygon = _mapBottomSheetState.value.plot?.coordinates ?: listOf()
                if (isUserOutside(userLatLng, plotPolygon)) {
                    LocationState.NOT_IN_PLOT
                } else {
                    LocationState.UNDEFINED
                }
            }

            MapEntry.LAND_SURVEY -> {
                val zones = _mapBottomSheetState.value.zones

                // Zone types are matched against these exact strings; zones with any other type
                // are ignored in both checks.
                val noGoZones = zones.filter { it.type == "no_go_zone" }
                val goZones = zones.filter { it.type == "go_zone" }

                // The user is in a no-go zone when any polygon of any no-go zone contains the
                // point.
                val isInNoGoZone = noGoZones.any { it ->
                    val noGoZonesCoordinates = it.polygons.toLatLngPolygons()

                    !userLatLng.liesInNoneOfThePolygons(noGoZonesCoordinates)
                }

                // An empty go-zone list makes this false, so surveys without go zones never raise
                // the not-in-go-zone alert.
                val isNotInAnyGoZone = goZones.isNotEmpty() && goZones.all { it ->
                    val goZonesCoordinates = it.polygons.toLatLngPolygons()

                    // True only when no go zone contains the user; being inside any one go zone
                    // avoids the alert.
                    userLatLng.liesInNoneOfThePolygons(goZonesCoordinates)
                }

                when {
                    // The no-go check comes first: a user inside a no-go zone and outside all go
                    // zones gets IN_NO_GO_ZONE.
                    isInNoGoZone -> LocationState.IN_NO_GO_ZONE
                    isNotInAnyGoZone -> LocationState.NOT_IN_GO_ZONE
                    else -> LocationState.UNDEFINED
                }
            }

            else -> LocationState.UNDEFINED
        }
    }

    /**
     * Point stores longitude and latitude, while LatLng takes latitude first, so each value is
     * passed by name. The ring structure is kept one to one.
     */
    private fun List<List<Point>>.toLatLngPolygons(): List<List<LatLng>> {
        return this.map { polygon ->
            polygon.map { point ->
                LatLng(
                    point.latitude(),
                    point.longitude()
                )
            }
        }
    }

    /**
     * Returns true only for a non-empty polygon list that contains the point in none of its rings.
     * Example: an empty list gives false, so the user is never reported outside a missing plot.
     */
    private fun isUserOutside(LatLng: LatLng, polygonCoordinates: List<List<Point>>):Boolean
    {
        return polygonCoordinates.isNotEmpty() && LatLng.liesInNoneOfThePolygons(polygonCoordinates.toLatLngPolygons())
    }

    /**
     * Retrieves an Android alert message resource ID based on the given location state.
     *
     * @param state The location state indicating the user's status in relation to defined zones or plots.
     * @return An integer resource ID representing the appropriate alert message, or null if the state is UNDEFINED.
     */
    private fun getLocationStateAlertMessageId(
        state: LocationState
    ): Int? {
        // Used as an expression without an else branch, so every LocationState must be mapped
        // here. A new state will not compile until it is added.
        return when (state) {
            LocationState.NOT_IN_PLOT -> R.string.message_outside_plot
            LocationState.IN_NO_GO_ZONE -> R.string.message_in_a_no_go_zone
            LocationState.NOT_IN_GO_ZONE -> R.string.message_not_in_go_zone
            LocationState.UNDEFINED -> null
        }
    }
}
