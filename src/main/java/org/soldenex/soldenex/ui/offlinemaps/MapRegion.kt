/*
 * A named map polygon with an id and a changeable downloaded flag.
 */
package org.soldenex.soldenex.ui.offlinemaps

import com.mapbox.geojson.Polygon

data class MapRegion(
    val id: String,
    val name: String,
    var isDownloaded: Boolean = false,
    val polygon: Polygon
)
