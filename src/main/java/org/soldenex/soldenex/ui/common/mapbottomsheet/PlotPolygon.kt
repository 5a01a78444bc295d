/*
 * Holds one plot's id, name and centroid with its outline as nested lists of Mapbox points.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

import com.mapbox.geojson.Point

data class PlotPolygon(
    val coordinates: List<List<Point>> ,
    val plotId: Long,
    val plotName: String,
    val centroid: Point
)
