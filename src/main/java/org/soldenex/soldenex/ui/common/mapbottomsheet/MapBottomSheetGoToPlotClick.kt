/*
 * Click callback that reports a go-to-plot request by sending OnGoToPlotClicked to the event
 * handler.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

internal class MapBottomSheetGoToPlotClick(
    private val event: (MapBottomSheetEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        event(MapBottomSheetEvent.OnGoToPlotClicked)
    }
}
