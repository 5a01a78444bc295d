package org.soldenex.soldenex.ui.review

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * Title text of the activity review screen.
 */
internal val activityReviewTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.text_review_activity),
        style = TextStyle(
            color = green100,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = quicksand
        )
    )
}
