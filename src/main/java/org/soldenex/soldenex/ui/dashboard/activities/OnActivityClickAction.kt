/*
 * Callback bound to one list item that sends a click event carrying that item's activityAndJson
 * value.
 */
package org.soldenex.soldenex.ui.dashboard.activities

/**
 * Auto-Extracted from [GuideFragment.GuideCardSection]
 */
internal class OnActivityClickAction(
    private val event: (ActivitiesScreenEvent) -> Unit,
    private val item: ActivityProgress,
) : () -> Unit {
    override fun invoke() {
        event(ActivitiesScreenEvent.OnActivityClicked(item.activityAndJson))
    }
}
