/*
 * Adapts the event dispatcher into a no-argument click callback that sends the show-deleted-maps
 * event.
 */
package org.soldenex.soldenex.ui.offlinemaps

internal class ShowDeletedMapsClick(
    private val event: (OfflineMapEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        event(OfflineMapEvent.OnShowDeletedMaps)
    }
}
