/*
 * Defines the closed set of events the map bottom sheet can receive: tree browsing, project and
 * plot selection, searching, camera and location control, zone loading and language lookup. Events
 * declared as objects carry no data, while data classes carry what each event needs, such as ids,
 * queries, a map point or a tree record.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

import com.mapbox.geojson.Point
import org.soldenex.soldenex.network.models.ActivityPlotDTO
import org.soldenex.soldenex.repositories.map_repository.MeasurementAndPhotoWrapper

/**
 * Being sealed, all subtypes live here, so a when over this type can be exhaustive without an else
 * branch, and adding an event makes such whens fail to compile until it is handled.
 */
sealed class MapBottomSheetEvent {
    object OnHideTreeDetails : MapBottomSheetEvent()
    object OnShowTreeDetails : MapBottomSheetEvent()
    object OnHideMapActions : MapBottomSheetEvent()
    object OnShowMapActions : MapBottomSheetEvent()
    data class OnTreeClicked(val tree: MeasurementAndPhotoWrapper) : MapBottomSheetEvent()
    data class OnPreviousTreeClicked(val tree: MeasurementAndPhotoWrapper, val index: Int) : MapBottomSheetEvent()
    /**
     * A single Boolean covers both showing and hiding, unlike the paired objects above.
     */
    data class OnShowBottomSheet(val isBottomSheetShowing: Boolean) : MapBottomSheetEvent()
    data class OnNextTreeClicked(val tree: MeasurementAndPhotoWrapper, val index: Int) : MapBottomSheetEvent()
    /**
     * The DTO is nullable, so this event can also be sent with no plot data.
     */
    data class OnSetPlotData(val activityPlotDTO: ActivityPlotDTO?) : MapBottomSheetEvent()
    data class OnProjectSelected(val projectName: String, val projectId: Long) : MapBottomSheetEvent()
    data class OnPlotSelected(val plotName: String, val plotId: Long) : MapBottomSheetEvent()
    data class OnInitialiseMapEntry(val mapEntry: MapEntry) : MapBottomSheetEvent()
    data class OnLoadTrees(val activityId: Long) : MapBottomSheetEvent()

    data class OnSearchPlotChanged(val query: String) : MapBottomSheetEvent()
    data class OnSearchQueryChanged(val query: String) : MapBottomSheetEvent()
    object OnInitialiseCameraPosition : MapBottomSheetEvent()
    object OnResetMapArtifacts : MapBottomSheetEvent()
    object OnGoToPlotClicked : MapBottomSheetEvent()
    object OnGoToZonesClicked : MapBottomSheetEvent()

    object OnCurrentLocationButtonClicked : MapBottomSheetEvent()
    object OnStartLocationUpdates : MapBottomSheetEvent()
    object OnStopLocationUpdates : MapBottomSheetEvent()

    object OnSheetClosed : MapBottomSheetEvent()
    data class OnMapIdle(val point: Point) : MapBottomSheetEvent()

    /**
     * The project id is nullable, so zones can be requested with no project id.
     */
    data class OnLoadZones(val projectId: Long?) : MapBottomSheetEvent()
    data class OnNoGoZoneChecked(val isChecked: Boolean) : MapBottomSheetEvent()

    object OnGetCurrentLanguage : MapBottomSheetEvent()
}
