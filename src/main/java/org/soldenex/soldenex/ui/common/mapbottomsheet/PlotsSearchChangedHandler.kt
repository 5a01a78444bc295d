/*
 * Search field callback that wraps each text change in OnSearchPlotChanged and sends it as the
 * query.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

internal class PlotsSearchChangedHandler(
    private val event: (MapBottomSheetEvent) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        event(
            MapBottomSheetEvent.OnSearchPlotChanged(
                query = text
            )
        )
    }
}
