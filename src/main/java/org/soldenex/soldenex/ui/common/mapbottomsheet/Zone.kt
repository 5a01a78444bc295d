/*
 * Groups a project's name, id and zone type with nested lists of map points.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

import com.mapbox.geojson.Point

data class Zone(
    val projectName: String,
    val type: String,
    val projectId: Long,
    val polygons: List<List<Point>>
)
