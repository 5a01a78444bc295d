/*
 * Key provider for the plot chip list: it looks up the plot at the given index and returns
 * whatever the supplied key function gives for that index and plot.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

import org.soldenex.soldenex.network.models.ActivityPlotDTO

internal class PlotChipsKey(
    private val key: (index: Int, item: ActivityPlotDTO) -> Any,
    private val items: List<ActivityPlotDTO>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(index, item)
    }
}
