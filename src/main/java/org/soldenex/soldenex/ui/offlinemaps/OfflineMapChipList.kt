/*
 * Fills a lazy list with one chip per available offline map in the state, passing each map's id to
 * the fragment's chip composable.
 */
package org.soldenex.soldenex.ui.offlinemaps

import androidx.compose.foundation.lazy.LazyListScope


internal class OfflineMapChipList(
        val state: OfflineMapState,
        val fragment: OfflineMapFragment
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) =
        lazyRow.items(state.availableOfflineMaps.size) { index ->
            val id = state.availableOfflineMaps[index].id
            // The map is looked up by index when the item is composed.
            fragment.OfflineMapChip(id)
        }.let {}
}
