/*
 * Draws a 48 dp green circular button holding a white icon and calls onTap when it is clicked. The
 * caller's modifier comes first, so its positioning or padding lies outside the fixed size and
 * circle.
 */
package org.soldenex.soldenex.ui.gonogozones.uicomponents

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.R

@Composable
fun ZonesActionIcon(
    modifier: Modifier,
    @DrawableRes imageResource: Int,
    onTap: () -> Unit
) {
    // Clip comes before clickable so the press ripple stays inside the circle. The background uses
    // the same CircleShape, so the visible button and the touch feedback share one outline.
    Box(
        modifier = modifier
            .then(
                Modifier
                .size(48.dp)
                .background(
                    color = colorResource(R.color.app_green),
                    shape = CircleShape
                )
                .clip(CircleShape)
                .clickable { onTap() }
            ),
        contentAlignment = Alignment.Center
    ) {
        // The white tint replaces the drawable's own colors, and the null contentDescription
        // leaves the icon unannounced by accessibility services.
        Icon(
            painter = painterResource(id = imageResource),
            tint = Color.White,
            contentDescription = null
        )
    }
}
