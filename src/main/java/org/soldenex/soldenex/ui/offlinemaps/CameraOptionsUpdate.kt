/*
 * Sets a camera options builder's center and zoom from the shared offline map state and the zoom
 * holder.
 */
package org.soldenex.soldenex.ui.offlinemaps

import androidx.compose.runtime.MutableDoubleState

import com.mapbox.maps.CameraOptions

internal class CameraOptionsUpdate(
    private val offlineMapState: OfflineMapState,
    private val zoomLevel: MutableDoubleState,
) : (CameraOptions.Builder) -> Unit {
    /**
     * Both values are read on each call, so the latest state is used.
     */
    override fun invoke(builder: CameraOptions.Builder) {
        builder
            .center(offlineMapState.cameraLocation)
            .zoom(zoomLevel.doubleValue)
    }
}
