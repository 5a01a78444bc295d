/*
 * Suspending wrapper that only sends the load-available-maps event.
 */
package org.soldenex.soldenex.ui.offlinemaps

internal suspend fun loadAvailableOfflineMaps(event: (OfflineMapEvent) -> Unit) {
    event(OfflineMapEvent.OnLoadAvailableOfflineMaps)
}
