package org.soldenex.soldenex.util

import com.google.android.gms.maps.model.LatLng
import com.mapbox.geojson.Point

fun LatLng.toPoint(): Point {
    // GeoJSON points take longitude first, while LatLng stores latitude first; swapping the
    // arguments here would silently transpose coordinates.
    return Point.fromLngLat(longitude, latitude)
}

fun Point.toLatLng(): LatLng {
    return LatLng(latitude(), longitude())
}
