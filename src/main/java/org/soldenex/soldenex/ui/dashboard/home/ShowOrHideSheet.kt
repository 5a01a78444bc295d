/*
 * Matches a Material sheet's visibility to the showBottomSheet flag of the map bottom sheet state.
 */
package org.soldenex.soldenex.ui.dashboard.home

import androidx.compose.material3.SheetState
import androidx.compose.runtime.State
import org.soldenex.soldenex.ui.common.mapbottomsheet.MapBottomSheetState

suspend fun SheetState.showOrHideSheet(bottomSheetStateDelegate: State<MapBottomSheetState>) {
    // Reads the value once per call, so later changes take effect only when this runs again.
    if (bottomSheetStateDelegate.value.showBottomSheet) {
        show()
    } else {
        hide()
    }
}
