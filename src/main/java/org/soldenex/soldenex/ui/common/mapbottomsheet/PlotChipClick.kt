/*
 * Click handler for one plot chip: it first sends OnPlotSelected with the plot's name and id, then
 * runs plotSelected.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

import org.soldenex.soldenex.network.models.ActivityPlotDTO

internal class PlotChipClick(
    private val event: (MapBottomSheetEvent) -> Unit,
    private val item: ActivityPlotDTO,
    private val plotSelected: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // A null plot name is sent as an empty string, while the id is passed as is.
        event(MapBottomSheetEvent.OnPlotSelected(item.plotName ?: "", item.id))
        plotSelected()
    }
}
