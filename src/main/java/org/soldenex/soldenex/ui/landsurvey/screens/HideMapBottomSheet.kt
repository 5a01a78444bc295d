/*
 * Resets map artifacts, waits while the sheet hides, and only then marks the bottom sheet as not
 * shown.
 */
package org.soldenex.soldenex.ui.landsurvey.screens

import androidx.compose.material3.SheetState
import org.soldenex.soldenex.ui.common.mapbottomsheet.MapBottomSheetEvent

internal suspend fun LandSurveyCameraFragment.hideMapBottomSheet(
    sheetState: SheetState,
) {
    mapBottomSheetViewModel.handleMapBottomSheetEvent(MapBottomSheetEvent.OnResetMapArtifacts)
    // hide() suspends until the animation ends, and if it is cancelled it throws, so the next line
    // is skipped.
    sheetState.hide()
    mapBottomSheetViewModel.handleMapBottomSheetEvent(MapBottomSheetEvent.OnShowBottomSheet(false))
}
