/*
 * Mirrors the map bottom sheet UI state onto the Compose sheet. When it should show, the plot from
 * the current activity data goes to the sheet view model before the sheet opens; otherwise the
 * sheet is hidden.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens

import androidx.compose.material3.SheetState
import androidx.compose.runtime.State
import org.soldenex.soldenex.ui.common.mapbottomsheet.MapBottomSheetEvent
import org.soldenex.soldenex.ui.common.mapbottomsheet.MapBottomSheetState

internal suspend fun TreeMeasurementCameraFragment.syncMapBottomSheet(
    mapBottomSheetState: SheetState,
    mapBottomSheetUiState: State<MapBottomSheetState>,
) {
    if (mapBottomSheetUiState.value.showBottomSheet) {
        mapBottomSheetViewModel.handleEvent(
            MapBottomSheetEvent.OnSetPlotData(
                viewModel.activityEntityAndJson?.json?.dto?.plot
            )
        )
        // show and hide suspend until the sheet animation ends.
        mapBottomSheetState.show()
    } else {
        mapBottomSheetState.hide()
    }
}
