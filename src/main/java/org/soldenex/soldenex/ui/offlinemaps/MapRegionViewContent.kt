/*
 * Shows a full-size Mapbox map in a white box and keeps the camera on the selected region. Each
 * time the map goes idle, the shared zoom holder takes the camera's current zoom. If the selected
 * region polygon is a different object from the one last flown to, the camera flies for two
 * seconds to that region's centroid at that zoom. The map's content is built by
 * mapRegionOverlayContent from the same fragment, context, state and zoom.
 */
package org.soldenex.soldenex.ui.offlinemaps

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.extension.compose.MapEvents
import com.mapbox.maps.extension.compose.MapboxMap
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.plugin.animation.MapAnimationOptions

@Composable
internal fun ColumnScope.MapRegionViewContent(
    mapViewportState: MapViewportState,
    zoomLevel: MutableDoubleState,
    offlineMapState: OfflineMapState,
    fragment: OfflineMapBoxFragment,
    context: Context
) {
    // This starts as null, so a null selection at the first idle starts no flight. Regions are
    // compared by identity, so a new but equal polygon object still triggers a flight.
    val lastFlownRegion = remember { mutableStateOf<Any?>(null) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White), contentAlignment = Alignment.TopStart
    ) {
        MapboxMap(
            modifier = Modifier.fillMaxSize(),
            mapEvents = MapEvents(
                onMapIdle = {
                    zoomLevel.doubleValue = mapViewportState.cameraState.zoom
                    // Fly to the selected region's centroid once per new selection, or stay at the current center
                    val region = offlineMapState.selectedMapRegionPolygon
                    if (region !== lastFlownRegion.value) {
                        // This is recorded before flying, so later idle events don't start another
                        // flight to the same region.
                        lastFlownRegion.value = region
                        // If the selection was cleared to null, the target is the current center
                        // at the current zoom, so the camera stays where it is.
                        mapViewportState.flyTo(
                            CameraOptions.Builder().center(
                                region?.centroid ?: mapViewportState.cameraState.center
                            ).zoom(zoomLevel.doubleValue).build(),
                            MapAnimationOptions.Builder().duration(2000).build()
                        )
                    }
                }),
            mapViewportState = mapViewportState,
            content = mapRegionOverlayContent(
                fragment = fragment,
                context = context,
                offlineMapState = offlineMapState,
                mapViewportState = mapViewportState,
                zoomLevel = zoomLevel
            )
        )
    }
}
