/*
 * Draws a flat, white top app bar for a contextual mode. It shows a heading title and a close
 * button that calls onNavigateUp. Only while showContextActions is true does it also show the
 * count text and a done button that calls onDoneClicked.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The count defaults to empty and is ignored unless showContextActions is true, so callers outside
 * context mode can leave it out.
 */
@Composable
fun ContextAppBar(
    text: String,
    count: String = "",
    onNavigateUp: () -> Unit,
    onDoneClicked: () -> Unit,
    showContextActions: Boolean = false
) {
    TopAppBar(
        title = {
            SoldenexHeading(text, Modifier)
        },
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth(),
        navigationIcon = {
            IconButton(onClick = onNavigateUp) {
                Icon(Icons.Filled.Close, contentDescription = "Navigate up")
            }
        },
        actions = {
            if (showContextActions) {
                // SoldenexSubHeading takes the modifier first and the text second, the reverse of
                // the SoldenexHeading call above.
                SoldenexSubHeading(Modifier, count)
                // The 4 dp gap keeps the count text from touching the done icon.
                Spacer(
                    modifier = Modifier.width(4.dp)
                )
                IconButton(onClick = onDoneClicked) {
                    Icon(Icons.Filled.Done, contentDescription = "Done")
                }
            }
        },
        backgroundColor = Color.White,
        elevation = 0.dp
    )
}
