/*
 * User actions the activities screen handles: clicking an activity or the summary, showing or
 * hiding the delete confirmation, deleting by id, and asking for the current language.
 */
package org.soldenex.soldenex.ui.dashboard.activities

import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson

sealed class ActivitiesScreenEvent {
    data class OnActivityClicked(val activity: ActivityEntityAndJson) : ActivitiesScreenEvent()
    data object OnActivitySummaryClicked : ActivitiesScreenEvent()

    data class OnDeleteActivity(val activityId: Long) : ActivitiesScreenEvent()
    data class OnShowDeleteActivityDialog(val activityId: Long) : ActivitiesScreenEvent()
    object OnHideDeleteActivityDialog : ActivitiesScreenEvent()
    object OnGetCurrentLanguage: ActivitiesScreenEvent()
}
