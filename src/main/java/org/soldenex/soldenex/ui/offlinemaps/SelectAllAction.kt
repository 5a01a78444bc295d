/*
 * Adapts an event handler into a no-argument callback that emits OnSelectAllClicked.
 */
package org.soldenex.soldenex.ui.offlinemaps

class SelectAllAction(
    private val event: (OfflineMapEvent) -> Unit
):() -> Unit {
    override fun invoke() {
        event(OfflineMapEvent.OnSelectAllClicked)
    }
}
