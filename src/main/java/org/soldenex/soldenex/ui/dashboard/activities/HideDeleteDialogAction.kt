/*
 * Callback that sends the event asking the screen to hide its delete-activity dialog.
 */
package org.soldenex.soldenex.ui.dashboard.activities

/**
 * Auto-Extracted from [GuideFragment.GuideScreen]
 */
internal class HideDeleteDialogAction(
    private val event: (ActivitiesScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        event(ActivitiesScreenEvent.OnHideDeleteActivityDialog)
    }
}
