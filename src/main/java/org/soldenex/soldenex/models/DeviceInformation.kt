package org.soldenex.soldenex.models

/**
 * Device details sent to the server; RAM values carry their unit ("3719MB"), and the camera
 * fields are empty strings when the camera does not report them.
 */
data class DeviceInformation(
    val androidVersion: String,
    val cameraInformation: String,
    val freeRAM: String,
    val manufacturer: String,
    val model: String,
    val screenResolution: String,
    val sensors: List<String>,
    val totalRAM: String,
    val focalLength: String,
    val sensorSize: String,
    val aperture: String,
    val minimumFocusDistance: String,
    val lensFacing: String,
)
