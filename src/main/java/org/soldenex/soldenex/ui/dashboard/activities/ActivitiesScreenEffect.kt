/*
 * Side effects the activities screen emits: opening one clicked activity, carrying its record, or
 * opening the activity summary.
 */
package org.soldenex.soldenex.ui.dashboard.activities

import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson

sealed class ActivitiesScreenEffect {
    data class OnActivityClickedEffect(val activity: ActivityEntityAndJson) : ActivitiesScreenEffect()
    data object OnActivitySummaryClickedEffect : ActivitiesScreenEffect()
}
