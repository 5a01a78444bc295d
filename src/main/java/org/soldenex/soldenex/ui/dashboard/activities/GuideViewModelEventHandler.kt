/*
 * Adapts GuideViewModel into an event callback, forwarding each screen event straight to its
 * handleEvent.
 */
package org.soldenex.soldenex.ui.dashboard.activities

class GuideViewModelEventHandler(
    private val viewModel: GuideViewModel
) : Function1<ActivitiesScreenEvent, Unit> {
    override fun invoke(event: ActivitiesScreenEvent) {
        viewModel.handleEvent(event)
    }
}
