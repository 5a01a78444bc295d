package org.soldenex.soldenex.network.models

import com.google.gson.annotations.SerializedName

// Model for the response of posting data to the server
data class ActivityUploadResponse (
    val note: String?,
    val duplicateData: String?,
    val status: String,

    @SerializedName("activityType")
    val activityType: String,

    val id: String,

    @SerializedName("activityTemplateID")
    val activityTemplateId: Int,
    val userID: Int,
    val plotID: String?,
    val startDate: String,
    val endDate: String,
    val synced: String,
    val restarted: Int,
    val measurementCount: Int,
    val mobileAppVersion: String,

    val outsidePolygon: OutsidePolygon?,

    val fullyCompleted: Boolean,
    val labels: List<String>,
    val comment: String,
    val commentAudio: String,
    val totalSteps: Int,
    val preQuestionnaireID: Int,
    val preQuestionnaireData: String?,
    val postQuestionnaireID: Int?,
    val postQuestionnaireData: String?,
    val deviceInformationID: String,
    val updatedAt: String,
    val createdAt: String,

)
