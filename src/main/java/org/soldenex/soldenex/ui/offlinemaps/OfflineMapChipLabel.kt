package org.soldenex.soldenex.ui.offlinemaps

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * The rowScope parameter is never used; the label renders as a SemiBold quicksand body1 text.
 */
@Composable
internal fun OfflineMapChipLabel(text: String, rowScope: RowScope) {
    Text(
        text = text,
        fontWeight = FontWeight.SemiBold,
        fontFamily = quicksand,
        style = MaterialTheme.typography.body1
    )
}
