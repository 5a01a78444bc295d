/*
 * Holds one immutable snapshot of the map bottom sheet: whether it and its panels are shown, the
 * chosen project, plot, tree and entry mode, the loaded zones, trees, projects and user plots, and
 * the user, zone and camera points. As a data class, it can be changed only by building a new
 * value, for example with copy.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

import com.mapbox.geojson.Point
import org.soldenex.soldenex.network.models.ActivityPlotDTO
import org.soldenex.soldenex.repositories.map_repository.MeasurementAndPhotoWrapper

/**
 * Every field has a default, so MapBottomSheetState() gives a starting state with the sheet
 * hidden, no-go zones checked, nothing selected, empty lists and null points.
 */
data class MapBottomSheetState(
    val showBottomSheet: Boolean = false,
    val isNoGoZoneChecked: Boolean = true,
    val showTreeDetails: Boolean = false,
    val showMapActions: Boolean = false,
    val plot: PlotPolygon? = null,
    val searchQuery: String = "",
    val currentLanguage: String = "",
    val selectedProject: String = "",
    val selectedPlot: String = "",
    val alertMessageId: Int? = null,
    val zones: List<Zone> = listOf(),
    val trees: List<MeasurementAndPhotoWrapper> = listOf(),
    val projects: List<Project> = listOf(),
    val userPlots: List<ActivityPlotDTO> = listOf(),
    val isLoadingProjects: Boolean = false,
    val userLocation: Point? = null,
    val gpsAccuracy: Float = 0F,
    val zoneLocation: Point? = null,
    val cameraLocation: Point? = null,
    val selectedTree: MeasurementAndPhotoWrapper? = null,
    val currentTreeIndex: Int = 0,
    val mapEntry: MapEntry? = null,
    val selectedTileRegionForView: PlotPolygon? = null
)
