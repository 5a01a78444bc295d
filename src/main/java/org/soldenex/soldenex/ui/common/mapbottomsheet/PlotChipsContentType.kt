/*
 * Content-type provider for the plot chip list that returns null for every index.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

import org.soldenex.soldenex.network.models.ActivityPlotDTO

internal class PlotChipsContentType(private val items: List<ActivityPlotDTO>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The lookup still throws for an index outside items, even though the item is not used.
        val item = items[index]
        return null
    }
}
