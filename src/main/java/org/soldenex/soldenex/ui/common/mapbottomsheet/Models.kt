package org.soldenex.soldenex.ui.common.mapbottomsheet

/**
 * Returns the wider of the latitude and longitude extents in degrees, e.g. a 0.3 by 0.1 plot gives
 * 0.3.
 */
fun PlotPolygon.calculatePlotSpan(): Double {
    val latitudes = coordinates.flatten().map { it.latitude() }
    val longitudes = coordinates.flatten().map { it.longitude() }

    // Throws NoSuchElementException when the polygon has no points
    val minLat = latitudes.min()
    val maxLat = latitudes.max()
    val minLng = longitudes.min()
    val maxLng = longitudes.max()

    val latSpan = maxLat - minLat
    val lngSpan = maxLng - minLng

    // The larger of the two spans
    return maxOf(latSpan, lngSpan)
}

/**
 * Maps a span in degrees to a zoom level; bounds are exclusive, so exactly 0.5 gives 15.0 and 0.2
 * gives 18.0.
 */
fun Double.getPlotSpanZoomLevel(): Double {
    return when {
        this > 1.0 -> 8.0      // Large plots - very zoomed out
        this > 0.5 -> 12.0     // Medium plots - zoomed out
        this > 0.2 -> 15.0     // Small plots - moderately zoomed
        else -> 18.0           // Very small plots - zoomed in
    }
}
