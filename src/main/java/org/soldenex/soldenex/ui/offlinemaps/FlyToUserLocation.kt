/*
 * Animates the map viewport over 2000 ms to the user's location at the given zoom.
 */
package org.soldenex.soldenex.ui.offlinemaps

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.plugin.animation.MapAnimationOptions

internal suspend fun flyToUserLocation(
    state: OfflineMapState,
    mapViewportState: MapViewportState,
    zoomLevel: Double
) {
    // This is the inverse of flyToCameraLocation's condition, so for one focusCameraOnUser value
    // only one of them flies.
    if (state.focusCameraOnUser) {
        mapViewportState.flyTo(
            cameraOptions = CameraOptions.Builder()
                .center(state.userLocation)
                .zoom(zoomLevel)
                .build(),
            animationOptions = MapAnimationOptions.mapAnimationOptions { duration(2000) }
        )
    }
}
