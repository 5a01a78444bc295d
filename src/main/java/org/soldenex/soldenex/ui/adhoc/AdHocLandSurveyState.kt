package org.soldenex.soldenex.ui.adhoc

import org.soldenex.soldenex.db.models.ActivityJsonEntity

/**
 * Represents state for the AdHoc land survey screen
 */
data class AdHocLandSurveyState(
    val activities: List<ActivityJsonEntity> = emptyList(),
    val selectedLanguage: String = "",
)
