/*
 * Shows a Mapbox map in a rounded Surface and draws the given coordinates on it, either as marker
 * pins or as one filled polygon depending on activityType. The factory builds the MapView once and
 * stores the annotation manager that matches the activity in remembered state. The update block
 * reads that state, clears earlier annotations, redraws from the current points, then flies the
 * camera to the first point. An activityType matching none of the checked strings gets no
 * annotations, but the camera still moves.
 */
package org.soldenex.soldenex.ui.common

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolygonAnnotationManager
import org.soldenex.soldenex.R
import org.soldenex.soldenex.domain.usecases.land_survey.LandCoordinates

/**
 * Composable function that displays a Mapbox map.
 *
 * @param modifier The modifier to be applied to the map.
 * @param context The context of the application.
 * @param points A list of points to be added to the map.
 * @param activityType The type of activity.
 * @param shape The shape of the map.
 */
@Composable
fun MapBoxView(
    modifier: Modifier,
    context: Context,
    points: List<LandCoordinates>,
    activityType: String,
    shape: RoundedCornerShape = RoundedCornerShape(8.dp),
) {
    // Decoded once per context and reused for every marker on each redraw; the non-null assertion
    // throws if the drawable cannot be loaded.
    val markerBitmap =
        remember(context) {
            AppCompatResources
                .getDrawable(context, R.drawable.measurement_marker_green)!!
                .toBitmap()
        }

    // Kept in remembered state so the manager created in the factory survives recomposition and is
    // readable from update; it stays null unless activityType is "one_tree" or "tree_survey".
    val pointAnnotationManager = remember { mutableStateOf<PointAnnotationManager?>(null) }
    // Stays null unless activityType is "land_survey", so at most one of the two managers is ever
    // set.
    val polygonAnnotationManager = remember { mutableStateOf<PolygonAnnotationManager?>(null) }

    Surface(modifier = modifier, shape = shape) {
        AndroidView(
            factory = {
                MapView(
                    it,
                    MapInitOptions(
                        context = it,
                        styleUri = "mapbox://styles/mapbox/outdoors-v12",
                    ),
                ).also { mapView ->
                    val mapboxMap = mapView.mapboxMap
                    val mapAnnotationManager = mapView.annotations

                    // activityType is read only here, when the view is created, so a later change
                    // does not switch the manager of an existing view.
                    if (activityType == "one_tree" || activityType == "tree_survey") {
                        pointAnnotationManager.value =
                            mapAnnotationManager.createPointAnnotationManager()
                    }

                    if (activityType == "land_survey") {
                        polygonAnnotationManager.value =
                            mapAnnotationManager.createPolygonAnnotationManager()
                    }
                }
            },
            update = { mapView ->
                if (points.isNotEmpty()) {
                    // Only reached when points is non-empty; an empty list leaves earlier
                    // annotations and the camera as they were.
                    val selectedPolygonManager = polygonAnnotationManager.value
                    if (selectedPolygonManager != null) {
                        // Clearing first makes each update replace the polygon rather than stack a
                        // new one on top.
                        selectedPolygonManager.deleteAll()
                        val polygonAnnotationOptions: PolygonAnnotationOptions =
                            PolygonAnnotationOptions()

                        // Only points of type "land_photo" become vertices, in list order; for
                        // example, three such points plus one of another type give a triangle.
                        val polygonPoints =
                            points
                                .filter { it.type == "land_photo" }
                                .map { point ->
                                    Point.fromLngLat(
                                        point.latLng.longitude,
                                        point.latLng.latitude,
                                    )
                                }

                        // withPoints takes a list of rings, so the vertices are wrapped as a
                        // single outer ring.
                        polygonAnnotationOptions
                            .withPoints(listOf(polygonPoints))
                            .withFillColor(ContextCompat.getColor(context, R.color.app_orange2))
                            .withFillOutlineColor(
                                ContextCompat.getColor(context, R.color.app_orange),
                            )

                        val polygonAnnotation =
                            selectedPolygonManager.create(polygonAnnotationOptions)
                    }

                    val selectedPointsManager = pointAnnotationManager.value
                    if (selectedPointsManager != null) {
                        // Markers are rebuilt from scratch on each update, and every point gets
                        // one whatever its type.
                        selectedPointsManager.deleteAll()

                        val pointAnnotationOptionsList = mutableListOf<PointAnnotationOptions>()

                        points.forEach {
                            val pointAnnotationOptions: PointAnnotationOptions =
                                PointAnnotationOptions()
                            val point = Point.fromLngLat(it.latLng.longitude, it.latLng.latitude)
                            pointAnnotationOptionsList.add(
                                pointAnnotationOptions
                                    .withPoint(point)
                                    .withIconImage(markerBitmap),
                            )
                        }
                        // All markers are created in one batch call rather than one call per
                        // point.
                        selectedPointsManager.create(pointAnnotationOptionsList)
                    }
                    // Runs on every update with non-empty points, so the camera flies to the first
                    // point again each time.
                    setInitialCameraPosition(mapView, points)
                }
            },
        )
    }
}

/**
 * Sets the initial camera position of the Mapbox map.
 *
 * @param mapView The MapView to which the map belongs.
 * @param points A list of points to set the initial camera position.
 */
fun setInitialCameraPosition(
    mapView: MapView,
    points: List<LandCoordinates>,
) {
    val mapboxMap = mapView.mapboxMap

    // Centers on the first point only, at a fixed zoom of 16; points must be non-empty or the
    // index throws.
    val cameraOptions =
        CameraOptions.Builder()
            .zoom(16.0)
            .center(Point.fromLngLat(points[0].latLng.longitude, points[0].latLng.latitude))
            .build()

    // Animates from the current camera over 3000 ms instead of jumping.
    mapboxMap.flyTo(
        cameraOptions,
        MapAnimationOptions.Builder().duration(3000).build(),
    )
}
