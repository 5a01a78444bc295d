package org.soldenex.soldenex.network.models

import java.io.Serializable

/**
 * The plot a planned activity takes place on; area is the plot's size as the server labels it.
 */
data class ActivityPlotDTO(
    val id: Long,
    val plotName: String?,
    val area: String?,
    val polygon: PlotPolygon,
    val centroid: GpsCoordinates?,
) : Serializable
