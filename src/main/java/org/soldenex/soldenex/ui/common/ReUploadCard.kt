/*
 * Renders a selectable card for one finished item: an image on the left, and beside it a column
 * with status flags, a heading with a checkbox, and the item's uuid shown as a flag. The checked
 * state is owned by the caller. The card only draws `isChecked` and reports taps through
 * `onCheckedChanged`, so the caller must store the new value and pass it back in. The optional
 * completion date string is turned into display text with the given locale. The preview builds
 * that string from the current time.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand
import org.soldenex.soldenex.util.changeTimestampToHumanReadableText
import java.sql.Timestamp

/**
 * The default modifier fills the width with 16dp side insets. A caller who passes its own modifier
 * replaces both, so it must add them again if it wants the same layout.
 */
@Composable
fun ReUploadCard(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, end = 16.dp),
    shape: Shape = RoundedCornerShape(15.dp),
    heading: String,
    uuid: String,
    onCheckedChanged: (Boolean) -> Unit,
    isChecked: Boolean = false,
    image: Int = 0,
    completionDate: String? = null,
    locale: String
) {
    // The corner shape comes from the `shape` parameter, while the 4dp elevation is fixed for
    // every card.
    Card(
        modifier = modifier,
        shape = shape,
        elevation = 4.dp
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The outer Column has no padding, so this spacer and the matching one at the bottom
            // give 12dp of space above and below the content.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(12.dp)
            )
            // SpaceEvenly splits the free width evenly around the image and the text column, so
            // the gaps grow on wider screens.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SoldenexImageView(
                    image = image,
                    modifier = Modifier
                        .size(60.dp)
                        .padding(start = 4.dp),
                    previewPlaceholder = R.drawable.ic_soldenex_measurement
                )
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Spacer(
                            modifier = Modifier
                                .width(8.dp)
                        )
                        // This flag is always shown, with a clock icon and the localized completed
                        // label, whether or not a date was given.
                        SoldenexIndicatorFlag(
                            modifier = Modifier.height(20.dp),
                            showIcon = true,
                            textColor = Color.White,
                            backgroundColor = green100,
                            iconColor = Color.White,
                            borderColor = green100,
                            icon = R.drawable.ic_outline_access_time,
                            text = stringResource(R.string.text_completed),
                        )
                        Spacer(
                            modifier = Modifier
                                .width(4.dp)
                        )
                        // The date flag is added only when `completionDate` is non-null. If the
                        // conversion returns null, the flag is still drawn but with empty text.
                        // For a date that converts, the result is uppercased before display.
                        completionDate?.let {
                            SoldenexIndicatorFlag(
                                modifier = Modifier.height(20.dp),
                                showIcon = false,
                                textColor = Color.White,
                                backgroundColor = green100,
                                iconColor = Color.White,
                                borderColor = green100,
                                icon = R.drawable.ic_outline_access_time,
                                text = changeTimestampToHumanReadableText(it, locale)?.uppercase()
                                    ?: "",
                            )
                        }

                    }
                    Spacer(
                        modifier = Modifier
                            .height(8.dp)
                    )
                    // Heading
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The 210dp maximum width caps a long heading so that the checkbox beside
                        // it is not pushed off the row.
                        SoldenexHeading(
                            text = heading,
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .widthIn(max = 210.dp),
                            textStyle = TextStyle(
                                color = green100,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = quicksand
                            )
                        )

                        // The checkbox is controlled. A tap only calls `onCheckedChanged`, and the
                        // box changes only after the caller recomposes with a new `isChecked`
                        // value.
                        Checkbox(
                            checked = isChecked,
                            onCheckedChange = onCheckedChanged,
                            colors = CheckboxDefaults.colors(
                                checkedColor = green100
                            )
                        )
                    }
                    Spacer(
                        modifier = Modifier
                            .height(8.dp)
                    )
                    // The 8dp start padding lines this flag up with the heading's 8dp inset. The
                    // top flag row reaches the same offset with a spacer instead.
                    SoldenexIndicatorFlag(
                        modifier = Modifier
                            .height(20.dp)
                            .padding(start = 8.dp),
                        showIcon = false,
                        textColor = Color.White,
                        backgroundColor = green100,
                        iconColor = Color.White,
                        borderColor = green100,
                        icon = R.drawable.ic_outline_access_time,
                        text = uuid,
                    )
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
 * The preview passes only the required arguments, so it shows an unchecked card with `image` left
 * at 0.
 */
@Preview
@Composable
fun ReUploadCardPreview() {
    // `Timestamp.toString()` gives the JDBC text form of the current moment. This sends the date
    // flag through the same conversion path a real caller would use, here with locale "en".
    ReUploadCard(
        heading = "Specify your Land",
        uuid = "asfghtu3t4tue37t",
        onCheckedChanged = {},
        completionDate = Timestamp(System.currentTimeMillis()).toString(),
        locale = "en"
    )
}
