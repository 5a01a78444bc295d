/*
 * Shows the localized species name label in gray2 at half opacity, so it looks dimmed.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.gray2

@Composable
fun SpeciesNameText() {
    Text(
        text = stringResource(id = R.string.species_name),
        color = gray2.copy(alpha = 0.5f)
    )
}
