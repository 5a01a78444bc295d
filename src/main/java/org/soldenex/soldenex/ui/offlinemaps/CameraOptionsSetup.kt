/*
 * Applies the screen state's user location and a mutable zoom value to a Mapbox camera builder.
 */
package org.soldenex.soldenex.ui.offlinemaps

import androidx.compose.runtime.MutableDoubleState
import com.mapbox.maps.CameraOptions

internal class CameraOptionsSetup(
    private val state: OfflineMapState,
    private val zoomLevel: MutableDoubleState
) : (CameraOptions.Builder) -> Unit {

    override fun invoke(it: CameraOptions.Builder) {
        it.center(state.userLocation)
        // The zoom is read on each call, not captured at construction.
        it.zoom(zoomLevel.doubleValue)
    }
}
