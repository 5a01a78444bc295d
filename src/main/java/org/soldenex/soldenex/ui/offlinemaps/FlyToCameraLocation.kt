/*
 * Animates the map viewport over 2000 ms to the state's camera location at the given zoom.
 */
package org.soldenex.soldenex.ui.offlinemaps

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.plugin.animation.MapAnimationOptions

internal suspend fun flyToCameraLocation(
    state: OfflineMapState,
    mapViewportState: MapViewportState,
    zoomLevel: Double
) {
    // This mirrors flyToUserLocation's check, so for any one focusCameraOnUser value the two
    // functions never both fly.
    if (!state.focusCameraOnUser) {
        mapViewportState.flyTo(
            cameraOptions = CameraOptions.Builder()
                .center(state.cameraLocation)
                .zoom(zoomLevel)
                .build(),
            animationOptions = MapAnimationOptions.mapAnimationOptions { duration(2000) }
        )
    }
}
