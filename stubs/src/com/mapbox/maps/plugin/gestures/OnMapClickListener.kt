// Stand-in for the Mapbox Maps SDK's map click listener (the SDK is not served here): told the
// coordinate of a tap on the map; true when it consumed the tap.
package com.mapbox.maps.plugin.gestures

import com.mapbox.geojson.Point

fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}
