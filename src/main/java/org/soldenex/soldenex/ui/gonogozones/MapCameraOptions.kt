/*
 * Copies the center and zoom held in Compose state onto a Mapbox camera builder each time it is
 * invoked.
 */
package org.soldenex.soldenex.ui.gonogozones

import android.location.Location

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions

class MapCameraOptions(
    private val currentMapCenter: MutableState<Location?>,
    private val zoomLevel: MutableDoubleState,
) : (CameraOptions.Builder) -> Unit {
    override fun invoke(cameraOptions: CameraOptions.Builder) {
        val updatedCenter = currentMapCenter.value
        // With no center set, the builder's center is left as it was and only the zoom is applied.
        updatedCenter?.let {
            // Point.fromLngLat takes longitude first.
            cameraOptions.center(Point.fromLngLat(it.longitude, it.latitude))
        }
        cameraOptions.zoom(zoomLevel.doubleValue)
    }
}
