package org.soldenex.soldenex.ui.common

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * Empty-state message shown in place of an activity list; the caller sets its style and padding.
 */
@Composable
fun NoActivitiesBanner(modifier: Modifier = Modifier, textStyle: TextStyle, text: String) {
    // textStyle has no default and modifier defaults to none, so all style and padding come from
    // the caller.
    Text(text = text, modifier = modifier, style = textStyle)
}
