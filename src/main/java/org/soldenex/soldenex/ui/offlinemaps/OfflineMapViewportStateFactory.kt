/*
 * Builds a new MapViewportState whose camera is set from a CameraOptionsUpdate built from the
 * offline map state and the zoom holder.
 */
package org.soldenex.soldenex.ui.offlinemaps

import androidx.compose.runtime.MutableDoubleState
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState

internal class OfflineMapViewportStateFactory(
    private val offlineMapState: OfflineMapState,
    private val zoomLevel: MutableDoubleState,
) : () -> MapViewportState {
    override fun invoke() = MapViewportState().apply {
        setCameraOptions(CameraOptionsUpdate(offlineMapState, zoomLevel))
    }
}
