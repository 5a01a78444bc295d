/*
 * Renders a read-only label showing the GPS accuracy in metres as bold white text on a
 * translucent, dark, rounded backdrop.
 */
package org.soldenex.soldenex.ui.gonogozones.uicomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.R

@Composable
fun GPSAccuracyLabel(
    modifier: Modifier,
    gpsAccuracy: Float,
) {
    // Color(0x99000000) is black at alpha 0x99, about 60% opaque. The caller's modifier is chained
    // after the 8 dp padding, so it acts on the area inside that inset.
    Box(
        modifier = Modifier
            .clip(MaterialTheme.shapes.medium)
            .background(Color(0x99000000))
            .padding(8.dp)
            .then(modifier)

    ) {
        // %.1f rounds to one decimal in the default locale, so 4.56f prints as the localized label
        // followed by "4.6 m".
        Text(
            text = String.format(
                "%s %.1f m",
                stringResource(id = R.string.gps_accuracy),
                gpsAccuracy
            ),
            style = MaterialTheme.typography.subtitle1.copy(
                color = Color.White,
                fontWeight = FontWeight.Bold
            )
        )
    }
}
