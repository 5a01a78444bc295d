/*
 * Defines composable lambdas for an activities screen: a white heading and a white icon, plus
 * empty-state list items and fixed-height spacers meant as lazy list content. The empty-state
 * items and spacers take LazyItemScope as receiver, so they can only run as lazy list item
 * content, where fillParentMaxSize is available. The two empty-state items differ only in the
 * message string they show.
 */
package org.soldenex.soldenex.ui.dashboard.activities

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.NoActivitiesBanner
import org.soldenex.soldenex.ui.common.SoldenexHeading
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * Held as a value rather than a function so it can be passed directly as a composable slot.
 */
val headingLambda: @Composable () -> Unit =  {
    SoldenexHeading(
        text = stringResource(id = R.string.your_soldenex_activities),
        color = Color.White
    )
}

/**
 * A null contentDescription marks the icon as decorative for accessibility; padding applied after
 * size leaves 50 - 2×8 = 34dp for the drawn icon.
 */
val iconLambda: @Composable () -> Unit = {
    Icon(
        modifier = Modifier
            .size(50.dp)
            .padding(8.dp),
        painter = painterResource(id = R.drawable.ic_activity_summary),
        contentDescription = null,
        tint = Color.White
    )
}

val unfinishedOrCompletedItem: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier.fillParentMaxSize(1f),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The 24dp side padding keeps centered text off the edges; this style is duplicated in
        // unfinishedItem.
        NoActivitiesBanner(
            modifier = Modifier.padding(
                start = 24.dp,
                end = 24.dp
            ),
            textStyle = TextStyle(
                color = green100,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = quicksand,
                textAlign = TextAlign.Center
            ),
            text = stringResource(R.string.no_unfinished_or_completed_activities)
        )
    }
}

/**
 * Full-width blank item with a fixed 100dp height that adds scrollable space.
 */
val spacerAfterUnfinishedOrCompleted: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .height(100.dp))
}

/**
 * Same layout as unfinishedOrCompletedItem with only the message resource differing, so any style
 * change must be made in both.
 */
val unfinishedItem: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier.fillParentMaxSize(1f),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        NoActivitiesBanner(
            modifier = Modifier.padding(
                start = 24.dp,
                end = 24.dp
            ),
            textStyle = TextStyle(
                color = green100,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = quicksand,
                textAlign = TextAlign.Center
            ),
            text = stringResource(R.string.no_unfinished_activities)
        )
    }
}

/**
 * Identical to spacerAfterUnfinishedOrCompleted, but a separate value, so the two heights can
 * change independently.
 */
val spacerAfterUnfinished: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .height(100.dp))
}
