/*
 * Gathers the summary view's actions into one value of function-typed properties, so callers
 * supply each behaviour together and pass it as a single object.
 */
package org.soldenex.soldenex.ui.summary

import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson

/**
 * Data-class equality compares these lambdas by reference, not by behaviour.
 */
data class ActivitySummaryUIEvents(
    val continueActivity: () -> Unit,
    val exitActivity: () -> Unit,
    val openExitActivityDialog: () -> Unit,
    val initializeActivitySummary: () -> Unit,
    val navigateToQuestionnaire: (localFarmId: Long, activityId: Long, questionnaireId: Long) -> Unit,
    val navigateToLandSurvey: (plannedActivityId: Long, activity: ActivityEntityAndJson) -> Unit,
    val navigateToTreeSurvey: (plannedActivityId: Long, farmId: Long, farmName: String) -> Unit,
    val finishActivity: (localFarmId: Long, activityId: Long, farmName: String) -> Unit,
)
