package org.soldenex.soldenex.network.models

import java.io.Serializable

/**
 * GeoJSON coordinate reference system, e.g. type "name" with properties {"name": "EPSG:4326"}.
 */
data class Crs(
    val type: String,
    val properties: Map<String, String>
) : Serializable
