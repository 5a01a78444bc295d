/*
 * Shows a modal language picker: a card with a centred heading and one tappable row per language,
 * and a tapped row hands a language tag such as "de-DE" to the caller. SelectLanguageDialog builds
 * a map from localized display names to tags and passes each entry, with the caller's callback, to
 * LanguageRow. A row only reports its tag and does not close anything, so hiding the dialog after
 * a pick is up to the caller.
 */
package org.soldenex.soldenex.ui.settings.views.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.SoldenexSubHeading
import org.soldenex.soldenex.ui.theme.gray40
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * The keys are read from string resources on each composition, so row labels follow the current
 * locale. mapOf keeps insertion order, so rows appear in the listed order. If two resources
 * resolve to the same text, the later pair replaces the earlier one and one language loses its
 * row.
 */
@Composable
fun SelectLanguageDialog(
    onLanguageClicked: (String) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Display name to language tag
    val languages = mapOf(
        stringResource(R.string.english) to "en-GB",
        stringResource(R.string.bahasa) to "in-ID",
        stringResource(R.string.luganda) to "lg-UG",
        stringResource(R.string.croatian) to "hr-HR",
        stringResource(R.string.spanish) to "es-ES",
        stringResource(R.string.german) to "de-DE",
        stringResource(R.string.french) to "fr-FR",
        stringResource(R.string.swahili) to "sw-TZ",
        stringResource(R.string.portuguese) to "pt-PT",
    )

    // Back press and a tap outside both call onDismissRequest. The dialog only leaves the screen
    // once the caller stops composing it.
    Dialog(onDismissRequest = onDismissRequest,
        DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        )) {
        // The 12 dp start and end padding insets the card from the dialog's width.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 12.dp, end = 12.dp
                ),
            shape = RoundedCornerShape(8.dp),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Spacers of 6, 8 and 12 dp set the gaps above the heading, between heading and
                // rows, and below the last row.
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(6.dp))
                SoldenexSubHeading(
                    stringResource(R.string.text_select_a_language),
                    Modifier.fillMaxWidth(),
                    TextStyle(
                        color = green100,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = quicksand,
                        textAlign = TextAlign.Center,
                    )
                )
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp))

                // Each map entry becomes one row, in insertion order, all sharing the same
                // callback.
                languages.forEach {
                    LanguageRow(key = it.key, value = it.value, onLanguageClicked)
                }

                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(12.dp))
            }
        }
    }
}

/**
 * The key is the visible label and the value is the tag reported on tap.
 */
@Composable
fun LanguageRow(
    key: String,
    value: String,
    onLanguageClicked: (String) -> Unit,
) {
    // The click modifier sits on the outer column, so both 6 dp spacers count as part of the tap
    // area.
    Column(
        modifier = Modifier
            .fillMaxWidth().clickable {
                // Only the tag is passed back, never the display name.
                onLanguageClicked(value)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(6.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Uses the heading component with gray, normal-weight text, which sets rows apart from
            // the green semi-bold title.
            SoldenexSubHeading(
                key,
                Modifier.fillMaxWidth(),
                TextStyle(
                    color = gray40,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = quicksand,
                    textAlign = TextAlign.Center,
                )
            )
        }

        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(6.dp))
    }
}

@Preview
@Composable
fun SelectLanguageDialogPreview() {
    // No-op callbacks let the preview render without any caller state.
    SelectLanguageDialog(
        onLanguageClicked = {},
        onDismissRequest = {},
    )
}
