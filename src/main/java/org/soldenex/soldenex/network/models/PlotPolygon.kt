/*
 * Converts stored polygon rings into Google Maps LatLng rings or a Mapbox Polygon.
 */
package org.soldenex.soldenex.network.models

import com.google.android.gms.maps.model.LatLng
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import java.io.Serializable

data class PlotPolygon(
    val type: String?,
    val coordinates: List<List<List<Double>>>
) : Serializable {
    // Coordinates are stored as [longitude, latitude] pairs
    val polygons: List<List<LatLng>> get() {
        // Swaps each pair into LatLng(latitude, longitude); any pair under two values throws, so
        // every ring is discarded.
        return try {
            coordinates.map { innerList ->
                innerList.map { coordinate ->
                    LatLng(coordinate[1], coordinate[0])
                }
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun plotPolygonToMapboxPolygon(): Polygon {
        // Keeps longitude-first order; with no catch here, a short pair throws to the caller.
        return coordinates.map {
            it.map { coords ->
                Point.fromLngLat(coords[0], coords[1])
            }
        }.let {
            Polygon.fromLngLats(it)
        }
    }
}
