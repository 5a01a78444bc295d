package org.soldenex.soldenex.network.models

import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

/**
 * A GeoJSON point; coordinates are [longitude, latitude].
 */
data class GpsCoordinates(
    val crs: Crs?,
    val type: String,
    val coordinates: List<Double>
) : Serializable {
    /**
     * Index 1 is latitude and index 0 longitude; a list shorter than two throws.
     */
    val latLng: LatLng get() = LatLng(coordinates[1], coordinates[0])
}
