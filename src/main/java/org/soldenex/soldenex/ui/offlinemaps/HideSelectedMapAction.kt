/*
 * Adapts an event handler into a no-argument callback that emits OnHideSelectedMap.
 */
package org.soldenex.soldenex.ui.offlinemaps

class HideSelectedMapAction(
    private val event: (OfflineMapEvent) -> Unit
):() -> Unit {
    override fun invoke() {
        event(OfflineMapEvent.OnHideSelectedMap)
    }
}
