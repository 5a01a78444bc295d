/*
 * Holds the offline map screen's state in one data class: Mapbox tile regions and style packs,
 * stored map records, selection, dialog flags, and camera and location values.
 */
package org.soldenex.soldenex.ui.offlinemaps

import com.mapbox.common.TileRegion
import com.mapbox.geojson.Point
import com.mapbox.maps.StylePack
import org.soldenex.soldenex.db.models.OfflineMapEntity
import org.soldenex.soldenex.ui.common.mapbottomsheet.PlotPolygon

/**
 * Every field has a default, so OfflineMapState() gives a starting state; copy() is shallow, so
 * the old and new state share one mutable points list.
 */
data class OfflineMapState(
	val points: MutableList<Point> = mutableListOf(),
	val allDeletedOfflineMaps: List<OfflineMapEntity> = listOf(),
	val downloadedRegions: List<String> = listOf(),
	val availableOfflineMaps: List<TileRegion> = listOf(),
	val availableStylePacks: List<StylePack> = emptyList(),
	val selectedOfflineRegion: String = "",
	val selectedOfflineRegionIds: Set<String>  = setOf(),
	val regionName: String = "",
	val showDownloadMapDialog: Boolean = false,
	val focusCameraOnUser: Boolean = true,
	val showSelectedMap: Boolean = false,
	val userLocation: Point? = null,
	val cameraLocation: Point? = null,
	val gpsAccuracy: Float = 0f,
	val selectedMapRegionPolygon: PlotPolygon? = null,
	val showDeletedMapsBottomSheet: Boolean = false,
)
