/*
 * Holds the summary view's immutable state. With every default, the instance has no planned
 * activity, no items, and both flags false.
 */
package org.soldenex.soldenex.ui.summary

import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson
import org.soldenex.soldenex.models.ActivitySummaryItem

data class ActivitySummaryUIState(
    val plannedActivity: ActivityEntityAndJson? = null,
    val activitySummaryItems: List<ActivitySummaryItem> = listOf(),
    val enableFinishButton: Boolean = false,
    val showExitActivityDialog: Boolean = false
)
