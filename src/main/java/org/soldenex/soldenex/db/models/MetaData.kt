package org.soldenex.soldenex.db.models

import org.soldenex.soldenex.models.UserLocation

/**
 * Capture details of a photo, stored as columns of the Photos row.
 */
data class MetaData(
    val timestamp: String?,
    val resolution: String?,
    val gpsCoordinates: UserLocation?,
    val gpsAccuracy: Float,
    val gpsBearing: Float?,
    val stepsTaken: String?,
    val azimuth: String?,
    val cameraOrientation: String?,
    val flashLight: Boolean,
)
