/*
 * Shows a row of icon buttons that depends on the current state. The select-all and deselect-all
 * buttons appear only while at least one region is selected, and the hide-deleted button appears
 * only while deleted maps exist. Each button's click is an action object wrapping the shared event
 * handler, remembered per handler so that recomposition reuses it.
 */
package org.soldenex.soldenex.ui.offlinemaps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Deselect
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100

@Composable
fun SelectionActions(
    state: OfflineMapState,
    event: (OfflineMapEvent) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // For example, one selected id shows both selection buttons, and an empty selection shows
        // neither.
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
        if (state.allDeletedOfflineMaps.isNotEmpty()){
            IconButton(
                onClick = remember(event) { HideDeletedMapsAction(event) }
            ) {
                HideDeletedMaps()
            }
        }
    }
}

@Composable
private fun SelectAll() {
    Icon(Icons.Default.SelectAll, stringResource(R.string.select_all), tint = green100)
}

@Composable
private fun DeselectAll() {
    Icon(Icons.Default.Deselect, stringResource(R.string.deselect_all), tint = green100)
}

@Composable
private fun HideDeletedMaps() {
    // This icon passes no content description, unlike the two selection icons.
    Icon(Icons.Default.VisibilityOff, null, tint = green100)
}
