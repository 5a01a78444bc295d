/*
 * Closes the map bottom sheet from a non-suspending callback by launching a coroutine that clears
 * map artifacts, animates the sheet away, then marks it hidden.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.soldenex.soldenex.ui.common.mapbottomsheet.MapBottomSheetEvent

internal class ResetAndHideSheetLauncher(
    private val scope: CoroutineScope,
    private val fragment: TreeMeasurementCameraFragment,
    private val sheetState: SheetState,
) : () -> Unit {
    override fun invoke() {
        // A coroutine is needed because sheetState.hide() suspends until the hide animation ends.
        scope.launch {
            fragment.mapBottomSheetViewModel.handleEvent(MapBottomSheetEvent.OnResetMapArtifacts)
            sheetState.hide()
            // Runs only after hide() returns, so the visibility flag changes once the sheet is
            // down; a cancelled hide skips this step.
            fragment.mapBottomSheetViewModel.handleEvent(MapBottomSheetEvent.OnShowBottomSheet(false))
        }
    }
}
