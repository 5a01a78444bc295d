/*
 * Wraps GoodPhotosTips in a box that scrolls vertically, with 16 dp above and below the content.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The good-photo tips, scrollable, as the tips bottom sheet shows them.
 */
@Composable
fun GoodPhotosTipsSheet() {
    // The scroll state is remembered across recompositions, so the position holds while the sheet
    // stays open. Padding after verticalScroll pads the content inside the scrolled area.
    Box(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(vertical = 16.dp)
    ) {
        GoodPhotosTips()
    }
}
