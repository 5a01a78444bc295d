package org.soldenex.soldenex.ui.offlinemaps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

/**
 * Shows a toolbar of bulk actions; with no selection and no deleted maps it renders an empty row.
 */
@Composable
fun SelectionActions(
    state: OfflineMapState,
    event: (OfflineMapEvent) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Select-all and deselect-all appear only while at least one region is selected.
        if (state.selectedOfflineRegionIds.isNotEmpty()){
            IconButton(
                onClick = remember(event) { SelectAllAction(event) }
            ) {
                SelectAll()
            }
            IconButton(
                onClick = remember(event) { DeselectAllAction(event) }
            ) {
                DeselectAll()
            }
        }
        // The hide-deleted action is offered only when deleted maps exist.
        if (state.allDeletedOfflineMaps.isNotEmpty()){
            IconButton(
                onClick = remember(event) { HideDeletedMapsAction(event) }
            ) {
                HideDeletedMaps()
            }
        }
    }
}
