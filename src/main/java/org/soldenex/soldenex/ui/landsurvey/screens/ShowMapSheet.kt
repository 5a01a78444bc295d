/*
 * Makes a Material 3 sheet follow map bottom sheet state, suspending in show() when
 * showBottomSheet is true and otherwise in hide().
 */
package org.soldenex.soldenex.ui.landsurvey.screens

import androidx.compose.material3.SheetState
import androidx.compose.runtime.State
import org.soldenex.soldenex.ui.common.mapbottomsheet.MapBottomSheetState

internal suspend fun SheetState.showOrHideMapSheet(
    bottomSheetState: State<MapBottomSheetState>,
) {
    if (bottomSheetState.value.showBottomSheet) {
        show()
    } else {
        hide()
    }
}
