/*
 * Wraps the shared navigation bar in a top-start box placed by the caller's modifier, routing back
 * to navigateUp and exit to doAction, with an empty title slot.
 */
package org.soldenex.soldenex.ui.gonogozones.uicomponents

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.soldenex.soldenex.ui.common.SoldenexNavBar

@Composable
fun ZonesAppBar(modifier: Modifier, onBack: () -> Unit, onExit: () -> Unit) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        SoldenexNavBar(
            navigateUp = onBack,
            doAction = onExit,
            title = { }
        )
    }
}
