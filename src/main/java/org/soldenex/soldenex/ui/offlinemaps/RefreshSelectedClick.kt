/*
 * Adapts the event dispatcher into a no-argument click callback that sends the refresh-selected
 * event.
 */
package org.soldenex.soldenex.ui.offlinemaps

internal class RefreshSelectedClick(
    private val event: (OfflineMapEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        event(OfflineMapEvent.OnRefreshSelectedClicked)
    }
}
