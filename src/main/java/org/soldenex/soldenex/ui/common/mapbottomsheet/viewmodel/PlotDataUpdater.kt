/*
 * Replaces the plot polygons in the view model's bottom-sheet state with those extracted from the
 * given plot, or clears them when no plot was supplied.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet.viewmodel

import kotlinx.coroutines.flow.update
import org.soldenex.soldenex.network.models.ActivityPlotDTO
import org.soldenex.soldenex.util.extractPlotPolygons

class PlotDataUpdater(
    private val viewModel: MapBottomSheetViewModel,
    private val activityPlotDTO: ActivityPlotDTO?,
) {
    fun update() {
        if (activityPlotDTO != null) {
            viewModel._mapBottomSheetState.update {
                it.copy(plot = activityPlotDTO.extractPlotPolygons())
            }
        } else {
            // A null plot resets plot to null instead of leaving the previous polygons on the map.
            viewModel._mapBottomSheetState.update { mapBottomSheetState ->
                mapBottomSheetState.copy(
                    plot = null
                )
            }
        }
    }
}
