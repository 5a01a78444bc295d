/*
 * Holds the ad hoc tree survey screen state: surveys split by whether they have a plot, dialog and
 * preparing flags, and search and language text.
 */
package org.soldenex.soldenex.ui.adhoc

import org.soldenex.soldenex.db.models.ActivityJsonEntity
import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson

/**
 * Every property has a default, so AdHocTreeSurveyState() gives an empty state with all dialogs
 * hidden.
 */
data class AdHocTreeSurveyState(
    val treeSurveysWithPlot: List<ActivityJsonEntity> = emptyList(),
    val treeSurveysWithNoPlot: List<ActivityJsonEntity> = emptyList(),
    val showUnfinishedActivityDialog: Boolean = false,
    val showDeleteInventoryDialog: Boolean = false,
    val isPreparingActivity: Boolean = false,
    val incompleteActivity: ActivityEntityAndJson? = null,
    val selectedLanguage: String = "",
    val searchText: String = "",
    val unfinishedActivityTreeMeasurements: Int = 0,
)
