/*
 * Clears map artifacts, animates the sheet closed, then marks the bottom sheet as hidden in the
 * view model.
 */
package org.soldenex.soldenex.ui.dashboard.home

import androidx.compose.material3.SheetState
import org.soldenex.soldenex.ui.common.mapbottomsheet.MapBottomSheetEvent

suspend fun HomeFragment.resetAndHideMapBottomSheet(sheetState: SheetState) {
    mapBottomSheetViewModel.handleEvent(MapBottomSheetEvent.OnResetMapArtifacts)
    // Suspends until the hide animation ends; if cancelled, the show flag below is not cleared.
    sheetState.hide()
    mapBottomSheetViewModel.handleEvent(MapBottomSheetEvent.OnShowBottomSheet(false))
}
