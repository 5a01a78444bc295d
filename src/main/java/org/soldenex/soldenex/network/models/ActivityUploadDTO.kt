/*
 * Holds one activity record as an immutable value, with the equality, copy and toString that
 * Kotlin generates for data classes and no behavior of its own.
 */
package org.soldenex.soldenex.network.models

/**
 * Every property except outsidePolygon and fullyCompleted is nullable, so construction needs a
 * non-null list and a Boolean; start and end dates are each carried as two separate strings.
 */
data class ActivityUploadDTO(
    val id: String?,
    val activityTemplateID: Long?,
    val userID: Long?,
    val plotID: Long?,
    val startDate: String?,
    val endDate: String?,
    val startDateISO: String?,
    val endDateISO: String?,
    val synced: String?,
    val restarted: Int?,
    val mobileAppVersion: String?,
    val outsidePolygon: List<String>,
    val fullyCompleted: Boolean,
    val labels: List<String>?,
    val comment: String?,
    val commentAudio: String?,
    val totalSteps: Int?,
    val preQuestionnaireID: Long?,
    val preQuestionnaireData: String?,
    val postQuestionnaireID: Long?,
    val postQuestionnaireData: String?,
    val deviceInformationID: Long?,
    val measurementCount: Int?
)
