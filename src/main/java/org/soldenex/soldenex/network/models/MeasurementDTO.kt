package org.soldenex.soldenex.network.models

import com.google.gson.annotations.SerializedName

/**
 * One measurement as it is uploaded: a tree (treeDBHmm, treeHealth) or a land survey photo.
 * gpsLocation is "lat ,lng" and additionalData a JSON object serialized to a string.
 */
data class MeasurementDTO(
    val id: String,
    @SerializedName("activityID")
    val activityId: String,
    val dateTime: String?,
    val uploadDateTime: String?,
    val treeDBHmm: Int?,
    val treeHealth: String,
    val treeHeightMm: Int,
    val stepsSinceLastMeasurement: Int,
    @SerializedName("measurement_type")
    val measurementType: String?,
    val gpsLocation: String,
    val gpsAccuracy: Float,
    val gpsBearing: String,
    val additionalData: String,
)
