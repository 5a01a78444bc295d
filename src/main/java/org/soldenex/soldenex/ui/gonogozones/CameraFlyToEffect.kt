/*
 * Map effect that animates the viewport to the stored map center at the stored zoom level, and
 * does nothing while no center is set.
 */
package org.soldenex.soldenex.ui.gonogozones

import android.location.Location
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import kotlinx.coroutines.CoroutineScope

internal class CameraFlyToEffect(
    private val currentMapCenter: MutableState<Location?>,
    private val mapViewportState: MapViewportState,
    private val zoomLevel: MutableDoubleState
) : suspend (CoroutineScope, MapView) -> Unit {
    /**
     * The states are read when the effect runs, so the flight uses the current center and zoom; it
     * lasts 2000 ms.
     */
    override suspend fun invoke(scope: CoroutineScope, mapView: MapView) {
        // GeoJSON points take longitude before latitude, so the Location's fields are passed in
        // that order.
        currentMapCenter.value?.let { location: Location ->
            mapViewportState.flyTo(
                cameraOptions = CameraOptions.Builder()
                    .center(Point.fromLngLat(location.longitude, location.latitude))
                    .zoom(zoomLevel.doubleValue)
                    .build(),
                MapAnimationOptions.Builder().duration(2000).build()
            )
        }
    }
}
