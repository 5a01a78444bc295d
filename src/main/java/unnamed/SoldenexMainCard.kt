/*
 * Draws a tappable card with a picture on the left and, on the right, optional tag flags above a
 * bold heading and a details line, with equal vertical gaps above and below the card. The first
 * function builds the layout from its arguments and passes taps to the caller's callback. The
 * second, a no-argument overload, renders it in the IDE preview with sample strings.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.SoldenexImageView
import org.soldenex.soldenex.ui.common.SoldenexIndicatorFlag
import org.soldenex.soldenex.ui.common.SoldenexSubHeading
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * A flag is drawn only when its text is non-null. spaceTop sets both the gap above and the gap
 * below, so two stacked cards at the default 4.dp sit 8.dp apart.
 */
@Composable
fun SoldenexMainCard(
    heading: String,
    details: String,
    plotOwner: String? = null,
    onCardClicked: () -> Unit,
    spaceTop: Dp = 4.dp,
    projectName: String? = null
) {
    Column {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(spaceTop)
        )
        // clickable comes after the 24.dp side padding, so taps in those side margins do not call
        // onCardClicked.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp)
                .clickable { onCardClicked() },
            shape = RoundedCornerShape(15.dp),
            elevation = 4.dp
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // size is applied before padding, so the image keeps a 77x96 dp slot and draws in
                // the 73x80 dp area left inside its padding.
                SoldenexImageView(
                    image = R.drawable.ic_soldenex_measurement,
                    modifier = Modifier
                        .size(77.dp, 96.dp)
                        .padding(start = 4.dp, top = 8.dp, bottom = 8.dp)
                )
                Column {
                    Spacer(modifier = Modifier.height(16.dp))
                    // FlowRow wraps the flags onto a new line when a long project name or owner
                    // would overflow the card width.
                    FlowRow {

                        projectName?.let {
                            SoldenexIndicatorFlag(
                                Modifier.padding(start = 8.dp),
                                showIcon = false,
                                textColor = Color.White,
                                borderColor = green100,
                                backgroundColor = green100,
                                text = it,
                                icon = R.drawable.ic_outline_access_time,
                                iconColor = Color.White
                            )
                        }
                        // This 8.dp gap is emitted even when projectName is null, so the owner
                        // flag is then indented by 8.dp alone instead of by a project flag plus
                        // the gap.
                        Spacer(modifier = Modifier.width(8.dp))

                        plotOwner?.let {
                            // Unlike the project flag, this one passes no modifier or colours and
                            // so uses SoldenexIndicatorFlag's own defaults.
                            SoldenexIndicatorFlag(
                                text = it,
                                icon = R.drawable.ic_time_yellow
                            )
                        }

                    }
                    SoldenexSubHeading(
                        modifier = Modifier.padding(start = 8.dp, end = 6.dp),
                        text = heading,
                        style = TextStyle(
                            color = green100,
                            fontFamily = quicksand,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    // A null style leaves the details text on SoldenexSubHeading's own default
                    // styling.
                    SoldenexSubHeading(
                        modifier = Modifier.padding(start = 8.dp, end = 6.dp, bottom = 8.dp),
                        text = details,
                        style = null
                    )
                }
            }

        }
        // Repeats the top gap below the card so that the card sits centred in its own vertical
        // space.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(spaceTop)
        )
    }

}


/**
 * Passes only the required arguments, so the preview shows no flags and uses the default 4.dp
 * gaps.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun SoldenexMainCard() {
    SoldenexMainCard(
        heading = stringResource(R.string.define_your_land),
        details = stringResource(R.string.lorem_ipsum),
        onCardClicked = {}
    )
}
