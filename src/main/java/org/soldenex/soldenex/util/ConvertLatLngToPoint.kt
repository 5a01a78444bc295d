package org.soldenex.soldenex.util

import com.google.android.gms.maps.model.LatLng
import com.mapbox.geojson.Point
import org.soldenex.soldenex.models.UserLocation

fun LatLng.toPoint(): Point {
    // GeoJSON points take longitude first, while LatLng stores latitude first; swapping the
    // arguments here would silently transpose coordinates.
    return Point.fromLngLat(longitude, latitude)
}

fun Point.toLatLng(): LatLng {
    return LatLng(latitude(), longitude())
}

/**
 * The photo's GPS fix as a map point, or null when the fix or either coordinate is missing.
 */
fun UserLocation?.toPointOrNull(): Point? {
    val lng = this?.lng?.toDouble() ?: return null
    val lat = lat?.toDouble() ?: return null
    return Point.fromLngLat(lng, lat)
}
