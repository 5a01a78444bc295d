/*
 * User actions for the land survey tab: start one activity by id, load all activities, read the
 * language.
 */
package org.soldenex.soldenex.ui.adhoc

/**
 * Represents user actions on AdHoc screen
 */
sealed class AdHocLandSurveyEvent {
    data class OnStartAdHocLandSurveyActivity(val activityJsonId: Long) : AdHocLandSurveyEvent()

    object OnGetAllLandSurveyActivities : AdHocLandSurveyEvent()

    object OnGetSelectedLanguage : AdHocLandSurveyEvent()
}
