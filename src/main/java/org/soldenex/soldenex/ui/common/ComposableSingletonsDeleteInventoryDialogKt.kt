/*
 * One composable delete label shows the option_delete string upper-cased, in quicksand bold 14sp
 * green100 text with 12dp padding.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * Locale.ROOT makes the upper-casing the same on every device locale, so a lowercase i always
 * becomes I. The string itself is still localized by stringResource.
 */
internal object ComposableSingletonsDeleteInventoryDialogKt {

    /* composable */
    val deleteLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.option_delete).uppercase(Locale.ROOT),
            modifier = Modifier.padding(12.dp),
            style = TextStyle(
                fontFamily = quicksand,
                color = green100,
                fontSize = 14.sp,
                fontWeight = FontWeight.Companion.Bold,
            ),
        )
    }
}
