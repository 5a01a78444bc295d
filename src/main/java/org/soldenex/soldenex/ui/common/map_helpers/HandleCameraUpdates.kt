/*
 * Flies the map camera to a new location over two seconds whenever the requested location changes.
 * When a plot is given, the zoom comes from the plot's span; otherwise the caller's zoomLevel is
 * used.
 */
package org.soldenex.soldenex.ui.common.map_helpers

import androidx.compose.runtime.Composable
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import org.soldenex.soldenex.ui.common.mapbottomsheet.PlotPolygon
import org.soldenex.soldenex.ui.common.mapbottomsheet.calculatePlotSpan
import org.soldenex.soldenex.ui.common.mapbottomsheet.getPlotSpanZoomLevel

@Composable
fun HandleCameraUpdates(
    plot: PlotPolygon?,
    cameraLocation: Point?,
    mapViewportState: MapViewportState,
    zoomLevel: Double
) {
    // Keyed on cameraLocation only, so a change to plot or zoomLevel alone does not restart the
    // flight.
    MapEffect(cameraLocation) { mapView ->
        // zooming in on plot
        val plotSpan2 = plot?.let { it.calculatePlotSpan() }
        // A null plot gives a null span and zoom here, so the elvis below falls back to zoomLevel.
        val plotZoomLevel2 = plotSpan2?.let { it.getPlotSpanZoomLevel() }

        mapViewportState.flyTo(
            cameraOptions = CameraOptions.Builder().center(cameraLocation).zoom(plotZoomLevel2 ?: zoomLevel)
                .build(),
            animationOptions = MapAnimationOptions.Builder().duration(2000).build()
        )
    }
}
