/*
 * Draws a land survey inside a Mapbox Compose map: an orange-filled polygon for the surveyed
 * outline and, when a location is given, a green marker at that point.
 */
package org.soldenex.soldenex.ui.review.ui_elements

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxExperimental
import com.mapbox.maps.extension.compose.annotation.generated.PointAnnotation
import com.mapbox.maps.extension.compose.annotation.generated.PolygonAnnotation
import org.soldenex.soldenex.R

@OptIn(MapboxExperimental::class)
@Composable
fun DrawLandSurvey(polygons: List<List<Point>>, point: Point? = null) {
    val context = LocalContext.current
    // An empty list draws no polygon; each inner list is one ring, the first the outer boundary
    // and any later ones holes, as GeoJSON polygons define.
    if (polygons.isNotEmpty()) {
        // Returning true from onClick marks the tap as consumed, so it is not passed on to other
        // map click handlers.
        PolygonAnnotation(
            points = polygons,
            fillColorInt = ContextCompat.getColor(
                context,
                R.color.app_orange2
            ),
            fillOutlineColorInt = ContextCompat.getColor(
                context,
                R.color.app_orange
            ),
            onClick = { true }
        )
    }
    if (point != null) {
        val context = LocalContext.current
        // The !! throws if the drawable cannot be loaded; toBitmap rasterises it at its intrinsic
        // size, and the annotation then shows it at 1.5 times that size.
        val drawable = AppCompatResources.getDrawable(
            context, R.drawable.measurement_marker_green
        )!!
        PointAnnotation(
            point = point,
            iconImageBitmap = drawable.toBitmap(),
            iconSize = 1.5,
            onClick = { true }
        )
    }
}
