/*
 * Defines two text labels stored as composable lambda values, so callers can pass them where a
 * @Composable () -> Unit slot is expected. Both use 14sp normal-weight quicksand text with 12dp
 * padding. The exit label is green100, and the continue label is white and centred.
 */
package org.soldenex.soldenex.ui.landsurvey.screens.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * Being internal, this label is visible only within its module.
 */
internal val exitActivityLabel: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.text_exit_activity),
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = quicksand,
            color = green100
        ),
        modifier = Modifier.padding(12.dp),
    )
}

/**
 * TextAlign.Center only has a visible effect when the caller gives this Text more width than its
 * text needs.
 */
internal val continueLabel: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.text_continue),
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = quicksand,
            color = Color.White
        ),
        modifier = Modifier.padding(12.dp),
        textAlign = TextAlign.Center,
    )
}
