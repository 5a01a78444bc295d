/*
 * Pairs a subtype string with nested lists of Mapbox points that make up a polygon.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

import com.mapbox.geojson.Point

data class Polygon(
    val subType: String,
    val coordinates: List<List<Point>>
)
