/*
 * Passes a map bottom sheet event straight to the view model's handleEvent, with nothing added.
 */
package org.soldenex.soldenex.ui.landsurvey.screens

import org.soldenex.soldenex.ui.common.mapbottomsheet.MapBottomSheetEvent
import org.soldenex.soldenex.ui.common.mapbottomsheet.viewmodel.MapBottomSheetViewModel

internal fun MapBottomSheetViewModel.handleMapBottomSheetEvent(
    event: MapBottomSheetEvent,
) {
    handleEvent(event)
}
