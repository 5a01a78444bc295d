/*
 * Draws one project from a lazy list as a text chip, shown as selected when its name equals the
 * selected name, with a remembered click handler.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.ui.common.TextChip

@Composable
fun LazyItemScope.ProjectChipItem(
    index: Int,
    items: List<Project>,
    selected: String,
    event: (MapBottomSheetEvent) -> Unit,
    projectSelected: () -> Unit
) {
    // The index must be within items, or this lookup throws.
    val item = items[index]
    TextChip(
        modifier = Modifier.padding(end = 4.dp),
        text = (item.projectName),
        isSelected = item.projectName == selected,
        onClick = remember(event, item, projectSelected) {
            ProjectChipClick(event, item, projectSelected)
        }
    )
}
