/*
 * Adds one lazy-list row for each entry of state.availableOfflineMaps and renders it through the
 * fragment's OfflineRegionItem. Each row callback becomes an OfflineMapEvent carrying that
 * region's id and goes to the single event handler, so the list keeps no state of its own.
 */
package org.soldenex.soldenex.ui.offlinemaps

import androidx.compose.foundation.lazy.LazyListScope

fun LazyListScope.OfflineRegionList(
    state: OfflineMapState,
    fragment: OfflineMapBoxFragment,
    event: (OfflineMapEvent) -> Unit
) {

    // Rows are addressed by position, and each index from 0 to size minus 1 is read back from the
    // same list.
    items(state.availableOfflineMaps.size) { index ->
        val region = state.availableOfflineMaps[index]
        // A row shows as selected only when its id appears in selectedOfflineRegionIds.
        val isSelected = state.selectedOfflineRegionIds.contains(region.id)

        // Makes the fragment the receiver so that OfflineRegionItem resolves against it.
        with(fragment) {
            OfflineRegionItem(
                region = region,
                isSelected = isSelected,
                onDeleteRegionClicked = {
                    event(
                        OfflineMapEvent.OnDeleteOfflineRegionClicked(region.id)
                    )
                },
                onRefreshRegionClicked = {
                    event(
                        OfflineMapEvent.OnRefreshOfflineRegionClicked(region.id)
                    )
                },
                onSelectedChanged = {
                    event(
                        OfflineMapEvent.OnShowSelectedMap(region.id)
                    )
                },
                onClick = {
                    event(
                        OfflineMapEvent.OnRegionClicked(region.id)
                    )
                }
            )
        }
    }
}
