package org.soldenex.soldenex.ui.landsurvey.screens.finishlandsurvey

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * Title text for the finish screen, styled inline with green100 and quicksand at 18sp semibold
 * rather than from a shared typography style, so theme changes won't reach it.
 */
@Composable
internal fun FinishLandSpecificationLambda1() {
    Text(
        text = stringResource(R.string.land_specification),
        style = TextStyle(
            color = green100,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = quicksand,
        )
    )
}
