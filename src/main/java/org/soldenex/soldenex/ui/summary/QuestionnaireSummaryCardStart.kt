/*
 * Draws the start label on a questionnaire summary card as bold 16sp Quicksand text with 8dp
 * horizontal padding, and the card's enabled flag picks its colour.
 */
package org.soldenex.soldenex.ui.summary

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.SoldenexSubHeading
import org.soldenex.soldenex.ui.theme.orange10
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * The label text is passed first by position and the style third after the named modifier. The
 * styling matches LandSurveySummaryCardStart line for line, so change both together.
 */
@Composable
@Suppress("ktlint:standard:function-naming")
fun QuestionnaireSummaryCardStart(isEnabled: Boolean) {
    // Start label for a questionnaire card; the text stays white when enabled and turns
    // half-transparent orange10 when disabled.
    SoldenexSubHeading(
        stringResource(id = R.string.start_text),
        modifier = Modifier.padding(start = 8.dp, end = 8.dp),
        TextStyle(
            if (isEnabled) Color.White else orange10.copy(alpha = 0.5f),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = quicksand
        )
    )
}
