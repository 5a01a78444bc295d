/*
 * Passes the state's deleted offline maps and the event callback to the fragment, which draws the
 * sheet's content.
 */
package org.soldenex.soldenex.ui.offlinemaps

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ColumnScope.DeletedMapsSheetContent(
    state: OfflineMapState,
    fragment: OfflineMapBoxFragment,
    event: (OfflineMapEvent) -> Unit,
) {
    val deletedMaps = state.allDeletedOfflineMaps
    // An empty Modifier is passed, so no layout modifiers from the caller reach this content.
    fragment.DeletedMapsBottomSheetContent(deletedMaps, event, Modifier)
}
