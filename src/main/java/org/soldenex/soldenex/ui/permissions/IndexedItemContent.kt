/*
 * Draws one row of a lazy list: the string at the given index as a bullet point, then an 8dp
 * vertical gap.
 */
package org.soldenex.soldenex.ui.permissions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.ui.common.SoldenexBulletPoint

class IndexedItemContent(private val items: List<String>) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside the list throws IndexOutOfBoundsException, so the caller must pass a
        // count no larger than items.size.
        SoldenexBulletPoint(items[index], Modifier, null)
        // The gap follows every row, the last one included, so the list also ends with 8dp of
        // space.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
