/*
 * Sealed set of one-off actions for the offline maps screen: toasts, the download dialog, drawing
 * points or polygons, clearing the map, unarchiving, refresh start and navigating up. Data
 * subclasses carry their values; objects carry none.
 */
package org.soldenex.soldenex.ui.offlinemaps

import com.mapbox.geojson.Point

sealed class OfflineMapEffect {
    data class ShowToastEffect(val message: String) : OfflineMapEffect()
    object ShowDownloadMapDialogEffect : OfflineMapEffect()
    object HideDownloadMapDialogEffect : OfflineMapEffect()
    object LoadAvailableOfflineMapsEffect : OfflineMapEffect()
    object ClearMapEffect : OfflineMapEffect()
    data class DrawPolygonEffect(val points: List<Point>) : OfflineMapEffect()
    data class DrawPointEffect(val point: Point) : OfflineMapEffect()
    data class ShowMapUnarchiveEffect(val mapName: String) : OfflineMapEffect()
    object OfflineMapRegionRefreshStarted : OfflineMapEffect()
    object NavigateUpEffect : OfflineMapEffect()
}
