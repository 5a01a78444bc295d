/*
 * Sends a delete event carrying the id that the screen state, captured at construction, marks for
 * deletion.
 */
package org.soldenex.soldenex.ui.dashboard.activities

/**
 * Auto-Extracted from [GuideFragment.GuideScreen]
 */
internal class DeleteActivityAction(
    private val event: (ActivitiesScreenEvent) -> Unit,
    private val state: ActivitiesScreenState,
) : () -> Unit {
    override fun invoke() {
        event(ActivitiesScreenEvent.OnDeleteActivity(state.activityToDeleteId))
    }
}
