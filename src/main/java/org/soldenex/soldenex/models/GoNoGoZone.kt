/*
 * Describes a zone and converts its raw polygon coordinates into map points.
 */
package org.soldenex.soldenex.models

import com.google.android.gms.maps.model.LatLng
import org.soldenex.soldenex.util.logExceptionToCrashlytics

data class GoNoGoZone(
    val id: Int,
    val isActive: Boolean,
    val polygon: ZonePolygon,
    val subType: String?,
    val type: String,
    val projectID: Int,
    val zoneProject: ZoneProject
) {
    /**
     * One nesting level is flattened, so each ring becomes its own list; two polygons with one
     * ring each give two lists.
     */
    val polygons: List<List<LatLng>> get() {
        return try {
            polygon.coordinates.flatMap { polygonCoordinates ->
                polygonCoordinates.map { coordinates ->
                    coordinates.map {
                        // Each pair is stored longitude first, so index 1 becomes latitude and
                        // index 0 longitude.
                        LatLng(
                            it[1],
                            it[0]
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, such as a pair with fewer than two numbers, is logged and gives an
            // empty list instead of throwing.
            logExceptionToCrashlytics("Error converting zone polygons", e)
            listOf()
        }
    }
}
