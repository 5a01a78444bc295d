/*
 * Holds a Crs, a type string and nested lists of double coordinates.
 */
package org.soldenex.soldenex.network.models

data class OutsidePolygon(
    val crs: Crs,
    val type: String,
    val coordinates: List<List<Double>>
)
