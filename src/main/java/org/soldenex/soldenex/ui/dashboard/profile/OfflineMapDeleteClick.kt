/*
 * Binds one TileRegion to an event callback, giving a click handler that sends
 * OnDeleteOfflineMapClicked with that region's id.
 */
package org.soldenex.soldenex.ui.dashboard.profile

import com.mapbox.common.TileRegion

internal class OfflineMapDeleteClick(
    private val event: (ProfileEvent) -> Unit,
    private val region: TileRegion
) : () -> Unit {

    override fun invoke() {
        event(ProfileEvent.OnDeleteOfflineMapClicked(region.id))
    }

}
