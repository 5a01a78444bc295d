/*
 * Renders the go-to-profile label in green100 quicksand at 14sp normal weight, a smaller and
 * lighter variant of the screen's 18sp semibold title.
 */
package org.soldenex.soldenex.ui.landsurvey.screens.finishlandsurvey

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

@Composable
internal fun FinishLandSpecificationLambda3() {
    // The style is built inline rather than taken from shared typography, so theme type changes
    // will not reach this text; 12dp on each side pads the label evenly.
    Text(
        text = stringResource(R.string.go_to_profile),
        style = TextStyle(
            color = green100,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = quicksand
        ),
        modifier = Modifier
            .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
    )
}
