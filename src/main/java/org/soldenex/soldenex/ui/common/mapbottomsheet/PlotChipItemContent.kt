/*
 * Item content for a lazy list of plot chips that draws the chip at a given index, highlights it
 * when its name equals the selected name, and attaches a PlotChipClick for that plot.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.network.models.ActivityPlotDTO
import org.soldenex.soldenex.ui.common.TextChip

internal class PlotChipItemContent(
    private val items: List<ActivityPlotDTO>,
    private val selected: String,
    private val event: (MapBottomSheetEvent) -> Unit,
    private val plotSelected: () -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The lazy list supplies the index, and it must lie within items, or the lookup throws.
        val item = items[index]
        // Selection is compared by name, so plots with the same name are highlighted together; a
        // null name is shown as empty text and never matches.
        TextChip(
            modifier = Modifier.padding(end = 4.dp),
            text = item.plotName ?: "",
            isSelected = item.plotName == selected,
            onClick = PlotChipClick(event, item, plotSelected)
        )
    }
}
