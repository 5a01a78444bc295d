/*
 * Adapts an event handler into a no-argument callback that emits OnHideDeletedMaps.
 */
package org.soldenex.soldenex.ui.offlinemaps

class HideDeletedMapsAction(
    private val event: (OfflineMapEvent) -> Unit
):() -> Unit {
    override fun invoke() {
        event(OfflineMapEvent.OnHideDeletedMaps)
    }
}
