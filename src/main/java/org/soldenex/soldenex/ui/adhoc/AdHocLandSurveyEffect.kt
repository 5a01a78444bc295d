package org.soldenex.soldenex.ui.adhoc

/**
 * Represents one-off effects emitted by the AdHoc land survey screen
 */
sealed class AdHocLandSurveyEffect {
    /**
     * Carries only the activity JSON id, not the full entity.
     */
    data class OnStartAdHocLandSurveyEffect(val activityJsonId: Long) : AdHocLandSurveyEffect()
}
