/*
 * Builds a fixed-width summary card for one kind of unfinished work from values the caller passes
 * in: an icon resource, a title, a count and a resume callback. Nothing is remembered between
 * compositions, so the card redraws only from new arguments, and its only way back to the caller
 * is the button's click.
 */
package org.soldenex.soldenex.ui.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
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
import org.soldenex.soldenex.ui.theme.yellow100
import org.soldenex.soldenex.ui.theme.yellow50

/**
 * Card for one kind of unfinished activity: its icon, title and count, and a continue button that
 * calls onResume.
 */
@Composable
fun UnfinishedActivityCard(
    @DrawableRes imageResId: Int,
    count: Int,
    title: String,
    onResume: () -> Unit
) {
    // The width is fixed at 160 dp, so every card has the same width and a long title wraps
    // instead of widening it.
    Card(
        modifier = Modifier.width(160.dp),
        shape = RoundedCornerShape(15.dp),
        backgroundColor = yellow100,
        elevation = 4.dp
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            SoldenexImageView(image = imageResId, modifier = Modifier.size(40.dp))
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = title,
                style = TextStyle(color = green100, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = quicksand)
            )
            // The number and the localized word are joined with a space and the whole text is
            // upper-cased, so count 3 with a resource text "abc" reads "3 ABC"; a count of 0 is
            // shown as well.
            Text(
                text = "$count ${stringResource(R.string.text_unfinished)}".uppercase(),
                style = TextStyle(color = yellow50, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, fontFamily = quicksand)
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The click is forwarded unchanged to onResume.
            SoldenexButton(
                text = stringResource(R.string.continue_),
                modifier = Modifier,
                onClick = onResume
            )
        }
    }
}
