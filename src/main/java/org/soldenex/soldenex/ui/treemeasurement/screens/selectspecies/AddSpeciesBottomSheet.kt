/*
 * Shows a modal bottom sheet where the user types a tree species name that is missing from the
 * list, then adds it or cancels. The sheet keeps no state of its own. The text field reads
 * `state.manualSpecies`, and every edit, dismissal and button tap goes back to the caller as a
 * `TreeSpeciesEvent`. The caller must therefore supply updated state for typed text to appear, and
 * must stop composing the sheet to hide it.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.SoldenexButton
import org.soldenex.soldenex.ui.common.SoldenexHeading
import org.soldenex.soldenex.ui.common.SoldenexOutlinedTextButton
import org.soldenex.soldenex.ui.theme.green100

/**
 * The opt-in is needed because `ModalBottomSheet` and `rememberModalBottomSheetState` are
 * experimental Material3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddSpeciesBottomSheet(
    event: (TreeSpeciesEvent) -> Unit,
    state: TreeSpeciesState
) {
    // Remembered so the sheet's position survives recomposition while the sheet is shown.
    val sheetState = rememberModalBottomSheetState()

    // A swipe-down or a tap on the scrim only reports `OnHideAddSpeciesBottomSheet`. Whether the
    // sheet actually goes away depends on how the caller handles that event.
    ModalBottomSheet(
        onDismissRequest = {
            event(TreeSpeciesEvent.OnHideAddSpeciesBottomSheet)
        },
        sheetState = sheetState,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SoldenexHeading(
                text = stringResource(R.string.missing_species), modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
            )
            // This is a controlled field. Its text comes only from `state.manualSpecies`, so
            // keystrokes stay invisible unless the `OnManualSpeciesChanged` handler writes them
            // back into state.
            OutlinedTextField(
                shape = RoundedCornerShape(16.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = green100,
                ),
                value = state.manualSpecies,
                onValueChange = {
                    event(TreeSpeciesEvent.OnManualSpeciesChanged(it))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                label = {
                    Text(text = stringResource(R.string.species))
                }
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Cancel sends the same event as a dismiss gesture, so both ways of leaving the
                // sheet reach the caller identically.
                SoldenexOutlinedTextButton(
                    modifier = Modifier,
                    text = stringResource(R.string.cancel).uppercase(),
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = Color.Transparent,
                        contentColor = green100
                    ),
                ) {
                    event(TreeSpeciesEvent.OnHideAddSpeciesBottomSheet)
                }
                // Enabled only while the typed name is non-empty. `isNotEmpty` does not trim, so a
                // name of only spaces still enables the button.
                SoldenexButton(
                    text = stringResource(R.string.add_species),
                    modifier = Modifier,
                    enabled = state.manualSpecies.isNotEmpty(),
                ) {
                    // Sends the text as currently held in state. This code neither clears the
                    // field nor closes the sheet after adding.
                    event(TreeSpeciesEvent.OnAddUserProvidedSpecies(state.manualSpecies))
                }
            }
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
            )
        }
    }
}

/**
 * The preview uses a default `TreeSpeciesState` and a no-op event handler, so typing in the
 * preview changes nothing.
 */
@Preview(showBackground = true)
@Composable
fun AddSpeciesBottomSheetPreview() {
    AddSpeciesBottomSheet(
        event = {},
        state = TreeSpeciesState()
    )
}
