/*
 * Applies the sheet state's camera location and a shared zoom value to a Mapbox camera options
 * builder.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

import androidx.compose.runtime.MutableDoubleState
import com.mapbox.maps.CameraOptions

internal class CameraViewportUpdater(
    private val state: MapBottomSheetState,
    private val zoomLevel: MutableDoubleState
) : (CameraOptions.Builder) -> Unit {
    override fun invoke(builder: CameraOptions.Builder) {
        builder.center(state.cameraLocation)
        // The zoom is read on every call, so later zoom changes are picked up.
        builder.zoom(zoomLevel.doubleValue)
    }
}
