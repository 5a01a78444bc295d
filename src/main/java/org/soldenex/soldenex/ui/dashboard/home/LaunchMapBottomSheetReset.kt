/*
 * Builds a no-argument callback that resets and hides the map bottom sheet in a coroutine.
 */
package org.soldenex.soldenex.ui.dashboard.home

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun HomeFragment.launchMapBottomSheetReset(
    scope: CoroutineScope,
    sheetState: SheetState,
): () -> Unit = {
    scope.launch {
        resetAndHideMapBottomSheet(sheetState = sheetState)
    }
}
