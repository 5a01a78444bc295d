package org.soldenex.soldenex.ui.offlinemaps

/**
 * Loads available and deleted offline maps by dispatching events.
 *
 * This function triggers:
 * - [OfflineMapEvent.OnLoadAvailableOfflineMaps] to load available offline maps.
 * - [OfflineMapEvent.OnLoadAllDeletedOfflineMaps] to load deleted maps.
 *
 * @param event Event dispatcher used to send offline map events.
 */
internal suspend fun loadOfflineMaps(event: (OfflineMapEvent) -> Unit) {
    // Available maps are requested first and deleted maps second; each call only dispatches an
    // event and does not wait for any loading to finish.
    event(OfflineMapEvent.OnLoadAvailableOfflineMaps)
    event(OfflineMapEvent.OnLoadAllDeletedOfflineMaps)
}
