/*
 * Shows the given message through NoActivitiesBanner in a fixed centred 16sp gray quicksand style,
 * so callers choose only the modifier and the text.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import org.soldenex.soldenex.ui.theme.gray2
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * Empty-state message of the species search, in the same style as the activity list banners.
 */
@Composable
fun NoSpeciesFoundBanner(modifier: Modifier = Modifier, message: String) {
    // The modifier is passed through unchanged; centring only shows when the text is given more
    // width than it needs, for example with fillMaxWidth.
    NoActivitiesBanner(
        modifier = modifier,
        textStyle = TextStyle(
            color = gray2,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = quicksand,
            textAlign = TextAlign.Center
        ),
        text = message
    )
}
