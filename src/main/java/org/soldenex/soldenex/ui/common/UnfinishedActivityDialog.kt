/*
 * Shows a modal dialog about an unfinished activity, where the user picks starting a new one or
 * continuing. On first composition it sends a fetch event so the caller can load that activity's
 * measurements into the survey state. The card content then renders from that state with the given
 * button colors.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import org.soldenex.soldenex.ui.adhoc.AdHocTreeSurveyEvent
import org.soldenex.soldenex.ui.adhoc.AdHocTreeSurveyState
import org.soldenex.soldenex.ui.theme.green100

@Composable
fun UnfinishedActivityDialog(
    event: (Any) -> Unit,
    treeSurveyState: AdHocTreeSurveyState,
    onStartNewClicked: () -> Unit,
    onContinueClicked: () -> Unit,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = Color.White,
        contentColor = green100
    )
) {

    // The key is a constant, so this fetch runs once each time the dialog enters composition, not
    // on every recomposition.
    LaunchedEffect(key1 = null) {
        event(AdHocTreeSurveyEvent.OnFetchUnfinishedActivityMeasurements)
    }

    // An empty dismiss handler plus both dismiss flags off means back press and outside taps do
    // nothing; the dialog stays until the caller stops composing it.
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
    ) {
        Card(
            modifier = Modifier.width(300.dp),
            shape = RoundedCornerShape(16.dp)
        ) {
            UnfinishedActivityDialogContent(
                treeSurveyState = treeSurveyState,
                colors = colors,
                onStartNewClicked = onStartNewClicked,
                onContinueClicked = onContinueClicked
            )
        }
    }
}

@Preview
@Composable
fun UnfinishedActivityDialogPreview() {
    // Uses no-op callbacks and a default-constructed state, so no fetch result ever reaches the
    // content.
    UnfinishedActivityDialog(
        event = {},
        treeSurveyState = AdHocTreeSurveyState(),
        onStartNewClicked = {},
        onContinueClicked = {}
    )
}
