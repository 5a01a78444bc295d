// Stand-in for the Mapbox Maps SDK's Compose annotations (the SDK is not served here): each one puts
// its annotation on the enclosing MapboxMap's map while it is in the composition (the plain map does
// not draw it; a tap on it reaches onClick).
package com.mapbox.maps.extension.compose.annotation.generated

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.compose.LocalMapView
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation as PointAnnotationObject
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation as PolygonAnnotationObject

@Composable
fun PointAnnotation(
    point: Point,
    iconImageBitmap: Bitmap? = null,
    iconSize: Double? = null,
    iconColorInt: Int? = null,
    onClick: (PointAnnotationObject) -> Boolean = { false },
) {
    val mapView = LocalMapView.current
    val manager = mapView.annotations.composePoints
    val click by rememberUpdatedState(onClick)
    // Unlike the Mapbox SDK, which draws the annotation on the map, this stub only adds an entry
    // to the map's shared compose point manager, and any change of a key deletes it and creates a
    // new one.
    DisposableEffect(manager, point, iconImageBitmap, iconSize, iconColorInt) {
        val options = PointAnnotationOptions().withPoint(point)
        iconImageBitmap?.let { options.withIconImage(it) }
        options.iconSize = iconSize
        options.iconColorInt = iconColorInt
        val annotation = manager.create(options).apply { this.onClick = { click(it) } }
        onDispose { manager.delete(annotation) }
    }
}

@Composable
fun PolygonAnnotation(
    points: List<List<Point>>,
    fillColorInt: Int? = null,
    fillOutlineColorInt: Int? = null,
    onClick: (PolygonAnnotationObject) -> Boolean = { false },
) {
    val mapView = LocalMapView.current
    val manager = mapView.annotations.composePolygons
    val click by rememberUpdatedState(onClick)
    // As with points, nothing is drawn here, unlike the Mapbox SDK; the polygon only sits in the
    // shared compose polygon manager until disposed or replaced.
    DisposableEffect(manager, points, fillColorInt, fillOutlineColorInt) {
        val options = PolygonAnnotationOptions().withPoints(points)
        fillColorInt?.let { options.withFillColor(it) }
        fillOutlineColorInt?.let { options.withFillOutlineColor(it) }
        val annotation = manager.create(options).apply { this.onClick = { click(it) } }
        onDispose { manager.delete(annotation) }
    }
}
