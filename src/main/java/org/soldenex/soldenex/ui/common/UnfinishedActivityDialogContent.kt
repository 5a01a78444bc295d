/*
 * Lays out a dialog body for an unfinished tree survey: a title, a tree count line and two
 * side-by-side buttons. It reads only unfinishedActivityTreeMeasurements from the survey state and
 * reports the user's choice through the two callbacks, leaving the host to close the dialog and
 * act on that choice.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.adhoc.AdHocTreeSurveyState
import org.soldenex.soldenex.ui.theme.gray2
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * Body of the unfinished tree survey dialog: how many trees the unfinished survey holds, and the
 * choice between starting a new survey and continuing it.
 */
@Composable
fun UnfinishedActivityDialogContent(
    treeSurveyState: AdHocTreeSurveyState,
    colors: ButtonColors,
    onStartNewClicked: () -> Unit,
    onContinueClicked: () -> Unit
) {
    Column(modifier = Modifier.padding(16.dp)) {
        // The title joins two separately localized strings with a space, so the word order is set
        // by the code, not by each translation.
        Text(
            text = "${stringResource(R.string.text_unfinished)} ${stringResource(R.string.tree_survey)}",
            style = TextStyle(color = green100, fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = quicksand)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The field is read on each composition and printed in its string form before the
        // localized word, so a new state value shows a new count.
        Text(
            text = "${treeSurveyState.unfinishedActivityTreeMeasurements} ${stringResource(R.string.text_trees)}",
            style = TextStyle(color = gray2, fontSize = 14.sp, fontFamily = quicksand)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Each button has weight 1f, so the two split the row equally, and the 4 dp end and start
        // paddings leave an 8 dp gap between them.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // The start button takes the caller's colors and an 8 dp rounded shape, and it draws
            // its own padded label.
            SoldenexButton(
                modifier = Modifier.weight(1f).padding(end = 4.dp),
                colors = colors,
                shape = RoundedCornerShape(8.dp),
                onClick = onStartNewClicked,
                content = { Text(text = stringResource(R.string.start_text), modifier = Modifier.padding(8.dp)) }
            )
            SoldenexButton(
                text = stringResource(R.string.continue_),
                modifier = Modifier.weight(1f).padding(start = 4.dp),
                onClick = onContinueClicked
            )
        }
    }
}
