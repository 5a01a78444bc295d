/*
 * Holds one measurement record as received from the server and parsed with Gson: each property
 * matches its JSON key by name, except activityId and measurementType, which SerializedName maps
 * from differently spelled keys.
 */
package org.soldenex.soldenex.network.models

import com.google.gson.annotations.SerializedName

/**
 * Only duplicateData, images and treeDBHmm are declared nullable; every other property is typed
 * non-null.
 */
data class MeasurementResponse(
    val duplicateData: Any?,
    val status: String,
    val images: Any?,
    val id: String,
    @SerializedName("activityID")
    val activityId: String,
    val dateTime: String,
    val treeDBHmm: Int?,
    val treeHealth: String,
    val treeHeightMm: Int,
    val stepsSinceLastMeasurement: Int,
    @SerializedName("measurement_type")
    val measurementType: String,
    val gpsLocation: String,
    val gpsAccuracy: Float,
    val gpsBearing: String,
    val additionalData: Map<Any, Any>,
    val gpsCoordinates: GpsCoordinates,
    val updatedAt : String,
    val createdAt: String
)
