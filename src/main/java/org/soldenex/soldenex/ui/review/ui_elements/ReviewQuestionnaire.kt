/*
 * Renders a read-only summary of a filled-in questionnaire: a heading, then for each page a green
 * header bar followed by that page's answer. The page's `pageType` string picks how the answer is
 * drawn. Photo pages show a thumbnail of the stored photo file, radio and checkbox pages list the
 * selected options, and text pages show the typed response. A page with any other type shows only
 * its header bar. Page headers and option titles pass through `getTranslation` with
 * `currentLanguage`, but typed responses are shown as entered.
 */
package org.soldenex.soldenex.ui.review.ui_elements

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import java.io.File
import org.soldenex.soldenex.db.models.relations.PageOptionInput
import org.soldenex.soldenex.ui.common.SoldenexHeading
import org.soldenex.soldenex.ui.common.SoldenexImageView
import org.soldenex.soldenex.ui.common.SoldenexTextBar
import org.soldenex.soldenex.ui.theme.gray90
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.util.getTranslation

@Composable
fun ReviewQuestionnaire(heading: String, currentLanguage: String, pages: List<PageOptionInput>) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading has no bottom padding, so the gap before the first page comes only from the
        // 4.dp spacer inside the loop.
        SoldenexHeading(
            heading,
            Modifier.padding(
                start = 24.dp,
                top = 24.dp,
                end = 24.dp,
                bottom = 0.dp
            ),
        )

        // The index is ignored, and pages appear in the order the list gives them.
        pages.forEachIndexed { _, pageOption ->
            Spacer(Modifier.height(4.dp))
            // The header bar uses white text on green, the reverse of the answer bars below it,
            // which use green text on gray or white.
            SoldenexTextBar(
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = 32.dp)
                    .padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 0.dp
                    ),
                text = getTranslation(pageOption.page.header, currentLanguage),
                textColor = Color.White,
                backgroundColor = green100
            )
            // Types are matched as exact strings, so a type spelled differently falls through with
            // no answer shown.
            when (pageOption.page.pageType) {
                "photo" -> {
                    Spacer(Modifier.height(4.dp))

                    val modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            top = 0.dp,
                            end = 16.dp,
                            bottom = 0.dp
                        )
                        .background(gray90)

                    Row(
                        modifier = modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // If there is no `questionPhoto` or its `photoPath` is null, the gray row
                        // is still emitted but has nothing in it.
                        pageOption.questionPhoto?.photoPath?.let { path ->
                            val file = File(path)
                            // The image is forced to a 100.dp square and `FillBounds` stretches it
                            // to fill, so a non-square photo is distorted. The clip comes after
                            // the size, so the corners are rounded on the final 100.dp box.
                            SoldenexImageView(
                                image = Uri.fromFile(file),
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .size(100.dp)
                                    .clip(RoundedCornerShape(8.dp)),
                                contentScale = ContentScale.FillBounds
                            )
                        }
                    }
                }

                "radio", "checkbox" -> {
                    // Options may appear more than once; show each selected option only once
                    val userSelectedOptions = pageOption.options.filter { it.isSelected }.distinctBy { it.optionId }
                    // The index counts the filtered, de-duplicated list, so the stripes always
                    // alternate. Index 0 is gray, 1 is white and 2 is gray again, even if
                    // unselected options sat between them in the source list.
                    userSelectedOptions.forEachIndexed { index, option ->
                        Spacer(Modifier.height(4.dp))
                        SoldenexTextBar(
                            Modifier
                                .fillMaxWidth()
                                .heightIn(min = 32.dp)
                                .padding(
                                    start = 16.dp,
                                    top = 0.dp,
                                    end = 16.dp,
                                    bottom = 0.dp
                                ),
                            text = getTranslation(option.title, currentLanguage),
                            textColor = green100,
                            backgroundColor = if (index % 2 == 0) gray90 else Color.White
                        )
                    }
                }

                "text_short", "text_long" -> {
                    // Unlike the header and option bars, this bar has no 32.dp minimum height, so
                    // an empty answer gives a thin bar.
                    Spacer(Modifier.height(4.dp))

                    val modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            top = 0.dp,
                            end = 16.dp,
                            bottom = 0.dp
                        )

                    // A missing `userInput` or a null `userResponse` both fall back to an empty
                    // string, so the bar is drawn either way.
                    SoldenexTextBar(
                        modifier = modifier,
                        text = pageOption.userInput?.userResponse ?: "",
                        textColor = green100,
                        backgroundColor = gray90
                    )
                }
            }
        }
    }
}
