/*
 * Defines the closed set of user and screen events for the offline maps UI, from listing,
 * deleting, restoring and refreshing regions to location updates and map point edits.
 * Argument-free events are singleton objects, while events that need input are data classes
 * carrying region names, ids or Mapbox points.
 */
package org.soldenex.soldenex.ui.offlinemaps

import com.mapbox.geojson.Point

/**
 * Because the class is sealed, a `when` over it can be exhaustive without an else branch, so
 * adding a subtype breaks such expressions until they handle it.
 */
sealed class OfflineMapEvent {
    /**
     * Objects are single shared instances, so these events carry no data and match by identity.
     */
    object OnLoadAvailableOfflineMaps : OfflineMapEvent()
    object OnLoadAllDeletedOfflineMaps : OfflineMapEvent()
    object OnStartLocationUpdates : OfflineMapEvent()
    object OnStopLocationUpdates : OfflineMapEvent()
    object OnUserLocationClicked: OfflineMapEvent()
    object OnShowDownloadMapDialog : OfflineMapEvent()
    object OnHideDownloadMapDialog : OfflineMapEvent()
    object OnHideSelectedMap : OfflineMapEvent()
    object OnHideDeletedMaps : OfflineMapEvent()
    object OnDownloadRegionClicked : OfflineMapEvent()
    object OnCancelDownloadMapDialogClicked : OfflineMapEvent()
    /**
     * Data classes compare by value, so two events with the same region name are equal.
     */
    data class OnRegionNameChanged(val regionName: String): OfflineMapEvent()
    object OnShowDeletedMaps : OfflineMapEvent()
    object OnClearMapClicked : OfflineMapEvent()
    data class OnShowSelectedMap(val tileRegionId: String) : OfflineMapEvent()
    data class OnDeleteOfflineRegionClicked(val regionName: String) : OfflineMapEvent()
    /**
     * Carries both a numeric id and the region name.
     */
    data class OnUnArchiveDeletedMapClicked(val offlineMapId: Long, val regionName: String) : OfflineMapEvent()
    data class OnRefreshOfflineRegionClicked(val regionName: String) : OfflineMapEvent()
    /**
     * The point is a Mapbox GeoJSON Point.
     */
    data class OnAddPoint(val point: Point) : OfflineMapEvent()
    data class OnRemovePoint(val point: Point) : OfflineMapEvent()
    object OnNavigateUp : OfflineMapEvent()
    data class OnOfflineRegionClicked(val regionName: String) : OfflineMapEvent()
    data class OnShowToast(val message: String) : OfflineMapEvent()
    object OnSelectAllClicked : OfflineMapEvent()
    object OnDeselectAllClicked : OfflineMapEvent()
    object OnRefreshSelectedClicked : OfflineMapEvent()
    object OnDeleteSelectedClicked : OfflineMapEvent()
    /**
     * Unlike the other object events, the idle event also carries a Point.
     */
    data class OnMapIdle(val point: Point) : OfflineMapEvent()
    data class OnRegionClicked(val id: String) : OfflineMapEvent()
}
