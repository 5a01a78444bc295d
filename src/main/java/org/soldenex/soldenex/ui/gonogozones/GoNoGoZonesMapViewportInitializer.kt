/*
 * Supplies the starting viewport for the zones map: each call builds a new MapViewportState and
 * sets camera options derived from the shared map center and zoom states as they are at that
 * moment.
 */
package org.soldenex.soldenex.ui.gonogozones

import android.location.Location
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState

class GoNoGoZonesMapViewportInitializer (
    private val currentMapCenter: MutableState<Location?>,
    private val zoomLevel: MutableDoubleState
) : () -> MapViewportState {
    override fun invoke(): MapViewportState =
        MapViewportState().apply {
            setCameraOptions(
                MapCameraOptions(
                    currentMapCenter,
                    zoomLevel
                )
            )
        }
}
