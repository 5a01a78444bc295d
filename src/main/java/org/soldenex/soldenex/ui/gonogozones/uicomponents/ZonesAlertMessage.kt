/*
 * Shows a translucent white card with a fixed orange heading from the check_location string and
 * the caller's description text beneath it.
 */
package org.soldenex.soldenex.ui.gonogozones.uicomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.R

@Composable
fun ZonesAlertMessage(
    modifier: Modifier,
    description: String
) {
    // The caller's modifier is chained after the background and the 16 dp padding, so any size or
    // padding it sets applies inside the translucent area rather than around it.
    Box(
        modifier = Modifier
            .background(colorResource(R.color.white_translucent))
            .padding(16.dp)
            .then(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.check_location),
                color = colorResource(id = R.color.app_orange),
                style = MaterialTheme.typography.bodyLarge,
            )
            // A fixed 8 dp gap separates the heading from the description.
            Spacer(Modifier.height(8.dp))
            // The description uses the default text style, unlike the themed orange heading above.
            Text(text = description)
        }
    }
}
