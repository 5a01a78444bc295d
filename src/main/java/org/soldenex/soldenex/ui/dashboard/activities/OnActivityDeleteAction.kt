/*
 * Callback bound to one activity entity that asks the screen to show the delete dialog for its
 * activityId. The deletion itself is a separate event, sent by DeleteActivityAction.
 */
package org.soldenex.soldenex.ui.dashboard.activities

import org.soldenex.soldenex.db.models.ActivityEntity

/**
 * Auto-Extracted from [GuideFragment.GuideCardSection]
 */
internal class OnActivityDeleteAction(
    private val event: (ActivitiesScreenEvent) -> Unit,
    private val entity: ActivityEntity,
) : () -> Unit {
    override fun invoke() {
        event(ActivitiesScreenEvent.OnShowDeleteActivityDialog(entity.activityId))
    }
}
