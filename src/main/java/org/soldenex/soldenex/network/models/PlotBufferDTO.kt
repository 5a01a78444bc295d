/*
 * Serializable plot buffer: a type string with its PlotPolygon geometry.
 */
package org.soldenex.soldenex.network.models

import java.io.Serializable

data class PlotBufferDTO (
    val type: String,
    val geometry: PlotPolygon
) : Serializable
