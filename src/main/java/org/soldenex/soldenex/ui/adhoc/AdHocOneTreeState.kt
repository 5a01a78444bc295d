package org.soldenex.soldenex.ui.adhoc

import org.soldenex.soldenex.db.models.ActivityJsonEntity

/**
 * Represents state for the AdHoc one tree screen
 */
data class AdHocOneTreeState(
    val activities: List<ActivityJsonEntity> = emptyList(),
    val selectedLanguage: String = "",
)
