/*
 * Adapts the event dispatcher into a click callback that sends the navigate-up event.
 */
package org.soldenex.soldenex.ui.offlinemaps

internal class NavigateUpClick(
    private val event: (OfflineMapEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        event(OfflineMapEvent.OnNavigateUp)
    }
}
