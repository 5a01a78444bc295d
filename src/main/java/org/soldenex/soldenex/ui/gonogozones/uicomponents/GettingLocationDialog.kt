/*
 * Shows a full-screen, centered card with a title and a description from the capturing_image
 * string resources. It takes no parameters and holds no state, so whatever shows it also decides
 * when it goes away. Nothing here dismisses it or reacts to taps.
 */
package org.soldenex.soldenex.ui.gonogozones.uicomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.R

@Composable
fun GettingLocationDialog() {
    // fillMaxSize with centered arrangement and alignment puts the card in the middle of the
    // screen, 16 dp in from each edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding placed after clip insets the card itself, so the card ends up 32 dp from the
        // screen edges in total.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.large)
                .padding(16.dp),
            elevation = 8.dp
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title sits above the body text, and the inner column centers both
                // horizontally.
                Text(
                    text = stringResource(R.string.capturing_image),
                    style = MaterialTheme.typography.subtitle1
                )
                Text(
                    text = stringResource(R.string.capturing_image_desc), style = MaterialTheme.typography.body1
                )
            }
        }
    }
}
