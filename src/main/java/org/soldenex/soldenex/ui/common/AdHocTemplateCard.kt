/*
 * Draws a fixed-size clickable card that stacks a cropped illustration, an optional row of
 * indicator flags, a bold heading and a details text. The project and owner strings are optional,
 * and each one shows its flag only when it is non-null. A tap anywhere on the card runs
 * onCardClicked. The preview renders the card with both optional values set.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * The ad-hock template card composable
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AdHocTreeSurveyCard(
    heading: String,
    details: String,
    plotOwner: String? = null,
    projectName: String? = null,
    onCardClicked: () -> Unit
) {
    // The size is fixed rather than measured from content, so long text is limited by maxLines and
    // ellipsis instead of growing the card. clickable follows the size modifiers, so the whole 300
    // by 230 dp area is tappable.
    Card(
        modifier = Modifier
            .width(300.dp)
            .height(230.dp)
            .clickable { onCardClicked() },
        shape = RoundedCornerShape(16.dp),
        elevation = 4.dp
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This gap, the 100 dp image and the 8 dp gap below use 116 dp of the 230 dp height,
            // leaving 114 dp for the flags, heading and details.
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(8.dp)
            )

            // padding comes before clip, so the 16 dp rounded corners are cut on the inset image
            // area. Crop fills the 100 dp strip and trims whichever dimension overflows.
            AsyncImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp)
                    .clip(RoundedCornerShape(16.dp)),
                model = R.drawable.ic_soldenex_measurement,
                contentScale = ContentScale.Crop,
                contentDescription = null,
            )

            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(8.dp)
            )

            // FlowRow moves a flag onto a new line when both do not fit in the padded width, which
            // takes height from the texts below.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp),
                content = {
                    if (projectName != null) {
                        // The project flag uses white text and icon on a filled green100
                        // background; the owner flag below relies on SoldenexIndicatorFlag's default
                        // colours.
                        SoldenexIndicatorFlag(
                            textColor = Color.White,
                            backgroundColor = green100,
                            borderColor = green100,
                            iconColor = Color.White,
                            icon = R.drawable.ic_outline_access_time,
                            text = projectName
                        )
                    }

                    Spacer(Modifier.width(8.dp))

                    if (plotOwner != null) {
                        // Shown only for a non-null plotOwner. The spacer before it is
                        // unconditional, so it starts 8 dp in when the project flag is absent.
                        SoldenexIndicatorFlag(
                            icon = R.drawable.ic_time_yellow,
                            text = plotOwner
                        )
                    }
                }
            )

            // Capped at two lines and ended with an ellipsis when cut.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp),
                text = heading,
                color = green100,
                fontWeight = FontWeight.Bold,
                fontFamily = quicksand,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.h6
            )
            // Capped at four lines. Unlike the heading it has no fillMaxWidth, so it takes only
            // the width its text needs inside the 12 dp side padding.
            Text(
                modifier = Modifier.padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp),
                text = details,
                fontFamily = quicksand,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = MaterialTheme.typography.body2
            )
        }
    }
}

/**
 * Sets both optional values so both flags appear; the empty trailing lambda makes taps do nothing.
 */
@Composable
@Preview
fun AdHocTreeSurveyCardPreview() {
    AdHocTreeSurveyCard(
        heading = stringResource(R.string.define_your_land),
        details = stringResource(R.string.lorem_ipsum),
        plotOwner = "Jordan",
        projectName = "Lord Master X"
    ) {

    }
}
