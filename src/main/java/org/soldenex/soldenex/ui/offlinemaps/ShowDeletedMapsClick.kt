package org.soldenex.soldenex.ui.offlinemaps

/**
 * Click handler that sends OnShowDeletedMaps to list deleted regions.
 */
private class ShowDeletedMapsClick(
    private val event: (OfflineMapEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        event(OfflineMapEvent.OnShowDeletedMaps)
    }
}
