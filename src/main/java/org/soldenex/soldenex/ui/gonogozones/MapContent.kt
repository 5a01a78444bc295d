/*
 * Draws the Go/No-Go map layers inside a Mapbox composable: a camera effect keyed on the map
 * center, one polygon annotation per zone, one annotation for the view model's plot polygons and a
 * marker at the user's location. Zones, center and user location are read from Compose states, so
 * a change to any of them recomposes this content.
 */
package org.soldenex.soldenex.ui.gonogozones

import android.graphics.Color
import android.location.Location
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.MapboxMapScope
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.extension.compose.annotation.generated.PointAnnotation
import com.mapbox.maps.extension.compose.annotation.generated.PolygonAnnotation
import org.soldenex.soldenex.R
import org.soldenex.soldenex.models.GoNoGoZone

internal class MapContent(
    private val fragment: GoNoGoZonesFragment,
    private val currentMapCenter: MutableState<Location?>,
    private val mapViewportState: MapViewportState,
    private val zoomLevel: MutableDoubleState,
    private val goNoGoZones: State<List<GoNoGoZone>>,
    private val userLocation: State<Location?>,
) {
    /**
     * Only the center is the effect key, so changing the zoom level alone does not move the camera
     * until the center changes.
     */
    @Composable
    operator fun invoke(scope: MapboxMapScope) {
        // Fly the camera to the current map center whenever it changes
        MapEffect(
            currentMapCenter.value,
            block = CameraFlyToEffect(
                currentMapCenter,
                mapViewportState,
                zoomLevel
            )
        )
        for (element in goNoGoZones.value) {
            // Each coordinate list of the zone becomes a list of points, longitude first, giving
            // the nested shape PolygonAnnotation takes.
            val zoneCoords = element.polygons.map { crds -> crds.map { coord -> Point.fromLngLat(coord.longitude, coord.latitude) } }
            // Zones with no coordinate lists are skipped; subType "no_go_zone" is filled red, and
            // any other subType green.
            if (zoneCoords.isNotEmpty()) {
                PolygonAnnotation(
                    zoneCoords,
                    ContextCompat.getColor(fragment.requireContext(), if (element.subType == "no_go_zone") R.color.app_red_40 else R.color.app_green),
                    onClick = ZonePolygonFilter
                )
            }
        }
        // All plot polygons share one orange annotation, and none is drawn when the list is empty.
        val plotCoords = fragment.viewModel.plotPolygons.map { crds -> crds.map { coord -> Point.fromLngLat(coord.longitude, coord.latitude) } }
        if (plotCoords.isNotEmpty()) {
            PolygonAnnotation(
                plotCoords,
                ContextCompat.getColor(fragment.requireContext(), R.color.orange_50_transparent),
                onClick = PlotPolygonFilter
            )
        }
        // No marker is drawn while the location is null; the drawable is asserted non-null, so a
        // missing resource throws, and it is tinted opaque orange.
        userLocation.value?.let { location: Location ->
            PointAnnotation(
                Point.fromLngLat(location.longitude, location.latitude),
                AppCompatResources
                    .getDrawable(fragment.requireContext(), R.drawable.ic_location_marker)!!
                    .toBitmap(),
                iconColorInt = Color.argb(255, 255, 165, 0)
            )
        }
    }
}
