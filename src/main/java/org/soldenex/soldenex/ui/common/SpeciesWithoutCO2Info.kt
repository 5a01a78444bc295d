/*
 * Shows a tappable info chip that opens a modal bottom sheet explaining missing CO2 values. A
 * remembered flag decides whether the sheet is in composition, and a shared sheet state animates
 * it. The dismiss gesture and the OK button both run one hide routine, which clears the flag only
 * after the sheet has finished hiding.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import org.soldenex.soldenex.R

/**
 * The caller's modifier comes before clickable and background, so any padding passed in sits
 * outside both the tap area and the blue rounded background.
 */
@Composable
fun SpeciesWithoutCO2Info(
    modifier: Modifier = Modifier
) {
    // Remembered across recompositions; it becomes true on a chip tap and is reset only by the
    // hide routine below.
    var showBottomSheet by remember { mutableStateOf(false) }
    // The same state object is handed to ModalBottomSheet and used by the hide routine, so hide()
    // animates the sheet that is actually on screen.
    val sheetState = rememberModalBottomSheetState()
    // hide() is a suspend function, so it needs a scope; this one is cancelled when the composable
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()

    Row(
        modifier = modifier
            .clickable { showBottomSheet = true }
            .background(
                color = colorResource(id = R.color.app_light_blue),
                shape = RoundedCornerShape(8.dp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The positional empty string fills the contentDescription parameter.
        Icon(
            imageVector = Icons.Outlined.Info,
            "",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        )
        Text(
            stringResource(id = R.string.missing_co2_label),
            style = defaultTextStyle,
            modifier = Modifier.padding(end = 16.dp)
        )
    }

    if (showBottomSheet) {
        // Animate the sheet away first, then drop it from composition once it is hidden
        val onHideBottomSheet: () -> Unit =
            {
                coroutineScope.launch {
                    sheetState.hide()
                }.invokeOnCompletion {
                    // invokeOnCompletion also runs when the launch is cancelled, so the flag is
                    // cleared only if the sheet really ended up hidden.
                    if (!sheetState.isVisible) {
                        showBottomSheet = false
                    }
                }
            }
        // A swipe down, a tap outside or back navigation calls onDismissRequest, which shares the
        // hide lambda with the OK button.
        ModalBottomSheet(
            onDismissRequest = onHideBottomSheet,
            sheetState = sheetState
        ) {
            BottomSheetContent(
                modifier = Modifier.padding(start = 16.dp, bottom = 64.dp),
                onClick = onHideBottomSheet
            )
        }
    }
}

@Composable
private fun BottomSheetContent(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(id = R.string.co2_levels),
            color = colorResource(id = R.color.app_green_darker),
            style = defaultTextStyle.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        )

        Spacer(Modifier.height(16.dp))

        Text(
            stringResource(R.string.missing_co2_description),
            style = defaultTextStyle
        )

        Spacer(Modifier.height(16.dp))

        Row(verticalAlignment = Alignment.Top) {
            // Equal-weight spacers on both sides centre the button horizontally.
            Spacer(Modifier.weight(1f))
            SoldenexButton(
                stringResource(id = R.string.txt_okay),
                Modifier,
                true,
                onClick = onClick
            )
            Spacer(Modifier.weight(1f))
        }
    }
}

@Preview
@Composable
fun Preview() {
    // Renders only the sheet content with a no-op click, without the chip or the sheet container.
    BottomSheetContent(
        modifier = Modifier.padding(start = 16.dp, bottom = 64.dp),
        onClick = {}
    )
}
