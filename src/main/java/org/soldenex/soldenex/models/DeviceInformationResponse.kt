/*
 * Holds one device record as an immutable data class: a string id, a numeric userID and timestamp
 * strings, plus optional hardware and app details.
 */
package org.soldenex.soldenex.models

/**
 * RAM and storage sizes are kept as strings, not numbers.
 */
data class DeviceInformationResponse(
        val id: String,
        val sensors: List<String>?,
        val installedApps: List<String>?,
        val userID: Int,
        val updatedAt: String,
        val createdAt: String,
        val manufacturer: String?,
        val model: String?,
        val androidVersion: String?,
        val totalRAM: String?,
        val freeRAM: String?,
        val totalInternalStorage: String?,
        val totalCardStorage: String?,
        val advertisingID: String?,
        val screenResolution: String?,
        val cameraInformation: String?
)
