/*
 * Adapts the bottom-sheet view model into a plain event callback, passing each event unchanged to
 * its handleEvent.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens

import org.soldenex.soldenex.ui.common.mapbottomsheet.MapBottomSheetEvent
import org.soldenex.soldenex.ui.common.mapbottomsheet.viewmodel.MapBottomSheetViewModel

internal class MapBottomSheetEventForwarder(
    private val viewModel: MapBottomSheetViewModel,
) : (MapBottomSheetEvent) -> Unit {
    override fun invoke(event: MapBottomSheetEvent) {
        viewModel.handleEvent(event)
    }
}
