package org.soldenex.soldenex.models

/**
 * Capture details of a photo: ISO timestamp, "width,height" resolution and position.
 */
data class PhotoMetaData(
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
