/*
 * Two stateless text labels, cancel and delete, are held as composable lambdas that share the
 * quicksand font, bold 14sp text and 12dp padding. Each reads its string through stringResource
 * when it composes, so the text follows the current locale. The cancel label is green100 and
 * centred, while the delete label is white.
 */
package org.soldenex.soldenex.ui.common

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
 * Neither lambda takes parameters, so a caller can pass either one directly as slot content. The
 * delete label sets no textAlign, so it keeps the default alignment, unlike the centred cancel
 * label.
 */
internal object ComposableSingletonsDeleteActivityDialogKt {

    /* composable */
    val cancelLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            modifier = Modifier.padding(12.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontFamily = quicksand,
                color = green100,
                fontSize = 14.sp,
                fontWeight = FontWeight.Companion.Bold,
            ),
        )
    }

    /* composable */
    val deleteLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.option_delete),
            modifier = Modifier.padding(12.dp),
            style = TextStyle(
                fontFamily = quicksand,
                color = Color.Companion.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Companion.Bold,
            ),
        )
    }
}
