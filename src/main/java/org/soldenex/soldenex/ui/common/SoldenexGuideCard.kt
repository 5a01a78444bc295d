/*
 * Draws one card for a guide entry: a 60dp image on the left and a text column holding an optional
 * status flag and date flag, an optional project flag, a heading, and a row of count and plot
 * flags, with a delete icon button laid over the column's right edge. Every flag is drawn by
 * SoldenexIndicatorFlag. Null colour and icon arguments fall back to white, green100 and the clock
 * drawable. Taps on the text column call onCardClicked, and the delete button calls
 * showDeleteActivityDialog on its own. The function keeps no state, so what it shows follows the
 * arguments on each recomposition.
 */
package org.soldenex.soldenex.ui.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.util.changeTimestampToHumanReadableText
import java.sql.Timestamp

/**
 * Only heading, the two callbacks and locale are required. The three count parameters hide their
 * flags at zero or below. locale is used only to format completionDate. The nullable colours are
 * shared by the status, date and count flags, while the project and plot flags use fixed colours.
 */
@Composable
fun SoldenexGuideCard(
    heading: String,
    onCardClicked: () -> Unit,
    showDeleteActivityDialog: () -> Unit,
    @DrawableRes image: Int = 0,
    showIndicator: Boolean = false,
    @DrawableRes indicatorIcon: Int? = null,
    statusIndicatorText: String? = null,
    completionDate: String? = null,
    indicatorTextColor: Color? = null,
    indicatorIconColor: Color? = null,
    indicatorBackgroundColor: Color? = null,
    borderColor: Color? = null,
    landCorners: Int = 0,
    numberOfAttempts: Int = 0,
    numberOfTrees: Int = 0,
    plotName: String? = null,
    locale: String,
    projectName: String? =null
) {
    // The card is inset only horizontally; the 12dp spacers at the top and bottom of the inner
    // Column give its vertical breathing room.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp
            ),
        shape = RoundedCornerShape(15.dp),
        elevation = 4.dp
    ) {
        Column {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(12.dp)
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(16.dp))

                // The image size is fixed at 60dp square, so the text column always starts at the
                // same x offset of 16 + 60 + 16 dp.
                SoldenexImageView(
                    image = image,
                    modifier = Modifier.size(60.dp),
                    previewPlaceholder = R.drawable.ic_whole_field
                )

                Spacer(modifier = Modifier.width(16.dp))

                // The IconButton is the later child of this Box, so it is drawn over the
                // full-width column and takes taps in its own area instead of triggering
                // onCardClicked.
                Box(contentAlignment = Alignment.TopStart) {
                    // The click handler sits on this column, not on the Card, so taps on the image
                    // or on the top and bottom spacers do nothing.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onCardClicked() }
                    ) {

                        Row() {
                            // A null statusIndicatorText still draws the flag, just with empty
                            // text.
                            if (showIndicator)
                                SoldenexIndicatorFlag(
                                    modifier = Modifier.height(20.dp),
                                    showIcon = true,
                                    iconColor = indicatorIconColor ?: Color.White,
                                    borderColor = borderColor ?: green100,
                                    textColor = indicatorTextColor ?: Color.White,
                                    backgroundColor = indicatorBackgroundColor ?: green100,
                                    icon = indicatorIcon ?: R.drawable.ic_outline_access_time,
                                    text = statusIndicatorText.orEmpty()
                                )


                            // This 6dp gap is added whether or not any flag appears beside it.
                            Spacer(modifier = Modifier.width(6.dp))

                            // The date flag needs showIndicator as well as a date, so a date with
                            // showIndicator false is never shown. If the formatter returns null,
                            // the flag still draws with empty text; otherwise the text is
                            // uppercased.
                            if (showIndicator && completionDate != null) {
                                val text = changeTimestampToHumanReadableText(
                                    timestamp = completionDate,
                                    locale = locale
                                ).orEmpty().uppercase()

                                SoldenexIndicatorFlag(
                                    modifier = Modifier.height(20.dp),
                                    showIcon = false,
                                    iconColor = indicatorIconColor ?: Color.White,
                                    borderColor = borderColor ?: green100,
                                    textColor = indicatorTextColor ?: Color.White,
                                    backgroundColor = indicatorBackgroundColor ?: green100,
                                    icon = indicatorIcon ?: R.drawable.ic_outline_access_time,
                                    text = text
                                )
                            }
                        }

                        // The project flag uses reversed colours: a white background with green100
                        // text and border. Only the icon colour still comes from the arguments.
                        if (projectName != null){
                            Spacer(modifier = Modifier.height(4.dp))

                            SoldenexIndicatorFlag(
                                modifier = Modifier.height(20.dp),
                                showIcon = false,
                                iconColor = indicatorIconColor ?: Color.White,
                                borderColor = green100,
                                textColor = green100,
                                backgroundColor = Color.White,
                                icon = indicatorIcon ?: R.drawable.ic_outline_access_time,
                                text = projectName
                            )

                            Spacer(modifier = Modifier.width(6.dp))
                        }

                        Spacer(modifier = Modifier.height(8.dp))

                        // The heading's width is capped at 210dp whatever the card width, which
                        // leaves room at the right for the overlaid delete button.
                        SoldenexHeading(
                            text = heading,
                            modifier = Modifier.widthIn(max = 210.dp)
                        )

                        Spacer(modifier = Modifier.height(8.dp))

                        Row {
                            // Each count flag is drawn only for a positive value, and the flags
                            // sit side by side with no spacer between them. For example,
                            // landCorners = 3 gives "3 " followed by the text_land_corners string,
                            // all uppercased.
                            if (landCorners > 0) {
                                val text = buildString {
                                    // stringResource is read during composition, so the label
                                    // follows the current configuration's language, not the locale
                                    // parameter.
                                    append("$landCorners ${stringResource(id = R.string.text_land_corners)}")
                                }.uppercase()

                                SoldenexIndicatorFlag(
                                    modifier = Modifier.height(20.dp),
                                    showIcon = false,
                                    iconColor = indicatorIconColor ?: Color.White,
                                    borderColor = borderColor ?: green100,
                                    textColor = indicatorTextColor ?: Color.White,
                                    backgroundColor = indicatorBackgroundColor ?: green100,
                                    icon = indicatorIcon ?: R.drawable.ic_outline_access_time,
                                    text = text
                                )
                            }

                            if (numberOfAttempts > 0) {
                                val text = buildString {
                                    append("$numberOfAttempts ${stringResource(id = R.string.text_attempts)}")
                                }.uppercase()

                                SoldenexIndicatorFlag(
                                    modifier = Modifier.height(20.dp),
                                    showIcon = false,
                                    iconColor = indicatorIconColor ?: Color.White,
                                    borderColor = borderColor ?: green100,
                                    textColor = indicatorTextColor ?: Color.White,
                                    backgroundColor = indicatorBackgroundColor ?: green100,
                                    icon = indicatorIcon ?: R.drawable.ic_outline_access_time,
                                    text = text
                                )
                            }

                            if (numberOfTrees > 0) {
                                val text = buildString {
                                    append("$numberOfTrees ${stringResource(id = R.string.text_trees)}")
                                }.uppercase()

                                // The padding(start = 0.dp) adds no space, so this flag has the
                                // same spacing as the other two.
                                SoldenexIndicatorFlag(
                                    modifier = Modifier
                                        .height(20.dp)
                                        .padding(start = 0.dp),
                                    showIcon = false,
                                    iconColor = indicatorIconColor ?: Color.White,
                                    borderColor = borderColor ?: green100,
                                    textColor = indicatorTextColor ?: Color.White,
                                    backgroundColor = indicatorBackgroundColor ?: green100,
                                    icon = indicatorIcon ?: R.drawable.ic_outline_access_time,
                                    text = text
                                )
                            }

                            // This 8dp gap is always present, so a plot flag shown with no count
                            // flags still starts 8dp in from the column edge.
                            Spacer(modifier = Modifier.width(8.dp))

                            // Like the project flag, the plot flag ignores the custom text, border
                            // and background colours and uses white and green100.
                            if (plotName != null) {
                                SoldenexIndicatorFlag(
                                    modifier = Modifier.height(20.dp),
                                    showIcon = false,
                                    iconColor = indicatorIconColor ?: Color.White,
                                    borderColor = green100,
                                    textColor = green100,
                                    backgroundColor = Color.White,
                                    icon = indicatorIcon ?: R.drawable.ic_outline_access_time,
                                    text = plotName
                                )
                            }

                        }
                    }

                    // The button's box is twice ButtonDefaults.IconSize. Because padding comes
                    // after size in the chain, the 8dp end padding is taken from inside that box
                    // rather than added to it. The button is centred on the Box's right edge, so
                    // it lines up vertically with the middle of the text column.
                    IconButton(
                        onClick = showDeleteActivityDialog,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .size(ButtonDefaults.IconSize * 2)
                            .padding(end = 8.dp)
                    ) {
                        // The tint stays green100 whatever the indicator colours are, and the
                        // description comes from a string resource for accessibility services.
                        Icon(
                            painter = painterResource(R.drawable.ic_delete),
                            contentDescription = stringResource(R.string.delete),
                            tint = green100
                        )
                    }
                }
            }
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(12.dp)
            )
        }
    }
}

/**
 * The preview passes the current time as completionDate using java.sql.Timestamp.toString, the
 * "yyyy-mm-dd hh:mm:ss.fffffffff" form, so the date flag shows when the preview is rendered.
 * numberOfTrees = 4 shows only the trees flag, because landCorners and numberOfAttempts stay at 0.
 * No image is passed, so image keeps its default of 0.
 */
@Preview
@Composable
fun SoldenexGuideCardPreview() {


    SoldenexGuideCard(
        heading = "Specify your Land",
        onCardClicked = { },
        showDeleteActivityDialog = {},
        showIndicator = true,
        statusIndicatorText = "COMPLETE",
        completionDate = Timestamp(System.currentTimeMillis()).toString(),
        numberOfTrees = 4,
        plotName = "Riverside Plot",
        locale = "en",
        projectName = "Hello World Eucalyptus"
    )
}
