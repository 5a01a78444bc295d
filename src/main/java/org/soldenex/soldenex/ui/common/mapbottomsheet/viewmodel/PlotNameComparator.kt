/*
 * Orders plots alphabetically by plotName through compareValues, which places a null name first.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet.viewmodel

import org.soldenex.soldenex.network.models.ActivityPlotDTO

class PlotNameComparator : Comparator<ActivityPlotDTO> {
    override fun compare(
        first: ActivityPlotDTO,
        second: ActivityPlotDTO
    ): Int {
        return compareValues(first.plotName, second.plotName)
    }
}
