/*
 * Renders the sheet's Mapbox map from MapBottomSheetState: zone polygons, the plot polygon, tree
 * markers and a marker at the user's location. The viewport state and zoom are remembered across
 * recompositions, and HandleCameraUpdates receives the plot, target location, viewport and current
 * zoom on every composition of the map content.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.mapbox.maps.extension.compose.MapEvents
import com.mapbox.maps.extension.compose.MapboxMap
import com.mapbox.maps.extension.compose.animation.viewport.rememberMapViewportState
import com.mapbox.maps.extension.compose.annotation.generated.PointAnnotation
import com.mapbox.maps.extension.compose.annotation.generated.PolygonAnnotation
import org.soldenex.soldenex.R
import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson
import org.soldenex.soldenex.ui.common.map_helpers.DrawTreeMeasurements
import org.soldenex.soldenex.ui.common.map_helpers.HandleCameraUpdates

/**
 * Map of the bottom sheet: the zones (while the no-go zone switch is on), the plot, the measured
 * trees and the user's position. The camera follows state.cameraLocation, and the point the map
 * rests on is reported as OnMapIdle.
 */
@Composable
fun ZonesMapView(
    plannedActivity: ActivityEntityAndJson?,
    state: MapBottomSheetState,
    event: (MapBottomSheetEvent) -> Unit,
    context: Context
) {
    // Zoom starts at 15.0 and lives in remembered state, so recomposition does not reset it.
    val zoomLevel = remember { mutableDoubleStateOf(15.0) }
    // These camera options are applied once, when the viewport state is first remembered, using
    // the state and zoom of that moment.
    val mapViewportState = rememberMapViewportState {
        setCameraOptions(CameraViewportUpdater(state, zoomLevel))
    }
    // Each time the map settles after a gesture or animation, the current center is sent, so the
    // state holder learns where the user panned to.
    MapboxMap(
        modifier = Modifier.fillMaxSize(),
        mapViewportState = mapViewportState,
        mapEvents = MapEvents(onMapIdle = {
            event(MapBottomSheetEvent.OnMapIdle(mapViewportState.cameraState.center))
        }),
    ) {
        // Zones appear only while the no-go switch is on; type "no_go_zone" is filled red and
        // every other type green.
        if (state.isNoGoZoneChecked) {
            state.zones.forEach { zone ->
                PolygonAnnotation(
                    points = zone.polygons,
                    fillColorInt = ContextCompat.getColor(
                        context,
                        if (zone.type == "no_go_zone") R.color.app_red_40 else R.color.app_green
                    ),
                    onClick = DrawZonesPolygonClick
                )
            }
        }
        state.plot?.let { plot ->
            PolygonAnnotation(
                points = plot.coordinates,
                fillColorInt = ContextCompat.getColor(context, R.color.orange_50_transparent),
                onClick = UserPlotFilter
            )
        }
        // Trees are drawn only for the activity being measured.
        if (plannedActivity != null) {
            DrawTreeMeasurements(
                selectedTree = state.selectedTree,
                trees = state.trees,
                onTreeClicked = TreeClickHandler(event),
                onShowTreeDetails = ShowTreeDetailsAction(event)
            )
        }
        // The marker bitmap is rebuilt from the drawable on each composition and tinted opaque
        // orange; a missing drawable gives a null bitmap.
        state.userLocation?.let { location ->
            PointAnnotation(
                point = location,
                iconImageBitmap = AppCompatResources.getDrawable(context, R.drawable.ic_location_marker)?.toBitmap(),
                iconColorInt = android.graphics.Color.argb(255, 255, 165, 0)
            )
        }
        HandleCameraUpdates(state.plot, state.cameraLocation, mapViewportState, zoomLevel.doubleValue)
    }
}
