// Stand-in for the Mapbox Maps SDK's Compose MapViewportState (the SDK is not served here): the camera
// of a MapboxMap as Compose state. Nothing is animated on the plain map stand-in, so flyTo and easeTo
// put the camera at their end at once.
package com.mapbox.maps.extension.compose.animation.viewport

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CameraState
import com.mapbox.maps.plugin.animation.MapAnimationOptions

@Stable
class MapViewportState(initialCameraState: CameraState = CameraState.DEFAULT) {
    var cameraState: CameraState by mutableStateOf(initialCameraState)
        private set

    fun setCameraOptions(block: CameraOptions.Builder.() -> Unit) {
        cameraState = cameraState.with(CameraOptions.Builder().apply(block).build())
    }

    fun flyTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) {
        cameraState = cameraState.with(cameraOptions)
    }

    fun easeTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) {
        cameraState = cameraState.with(cameraOptions)
    }

    companion object {
        /** Saves the camera as [longitude, latitude, zoom, bearing, pitch]. */
        val Saver: Saver<MapViewportState, DoubleArray> = Saver(
            save = {
                val c = it.cameraState
                doubleArrayOf(c.center.longitude(), c.center.latitude(), c.zoom, c.bearing, c.pitch)
            },
            restore = { MapViewportState(CameraState(Point.fromLngLat(it[0], it[1]), it[2], it[3], it[4])) },
        )
    }
}

@Composable
fun rememberMapViewportState(key: String? = null, init: MapViewportState.() -> Unit = {}): MapViewportState =
    rememberSaveable(key = key, saver = MapViewportState.Saver) { MapViewportState().apply(init) }
