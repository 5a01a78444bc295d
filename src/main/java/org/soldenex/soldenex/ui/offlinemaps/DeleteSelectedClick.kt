/*
 * Adapts the event dispatcher into a no-argument click callback that sends the delete-selected
 * event.
 */
package org.soldenex.soldenex.ui.offlinemaps

internal class DeleteSelectedClick(
    private val event: (OfflineMapEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        event(OfflineMapEvent.OnDeleteSelectedClicked)
    }
}
