/*
 * Adapts an event handler into a callback that takes an OfflineMapEntity and emits
 * OnUnArchiveDeletedMapClicked with that entity's mapId and name.
 */
package org.soldenex.soldenex.ui.offlinemaps

import org.soldenex.soldenex.db.models.OfflineMapEntity

class UnArchiveDeletedMapAction(
    private val event: (OfflineMapEvent) -> Unit
):(OfflineMapEntity) -> Unit {
    override fun invoke(entity: OfflineMapEntity) {
        event(
            OfflineMapEvent.OnUnArchiveDeletedMapClicked(
                entity.mapId, entity.name
            )
        )
    }
}
