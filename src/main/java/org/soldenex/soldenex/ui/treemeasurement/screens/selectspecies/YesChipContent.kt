/*
 * Chip body for the Yes option: the localized label with an 8 dp spacer on each side.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.R

@Composable
fun RowScope.YesChipContent() {
    Spacer(Modifier.width(8.dp))
    Text(text = stringResource(id = R.string.label_yes))
    Spacer(Modifier.width(8.dp))
}
