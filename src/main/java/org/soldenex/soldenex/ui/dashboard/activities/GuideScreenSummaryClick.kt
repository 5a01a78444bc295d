/*
 * A no-argument click callback that emits OnActivitySummaryClicked through the given event sink.
 */
package org.soldenex.soldenex.ui.dashboard.activities

class GuideScreenSummaryClick(
    private val event: (ActivitiesScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        event(ActivitiesScreenEvent.OnActivitySummaryClicked)
    }
}
