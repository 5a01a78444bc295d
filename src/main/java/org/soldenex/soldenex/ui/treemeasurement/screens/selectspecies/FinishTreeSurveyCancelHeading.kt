/*
 * Shows the localized cancel text as a bold, green100 subheading through the shared
 * SoldenexSubHeading composable.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.SoldenexSubHeading
import org.soldenex.soldenex.ui.theme.green100

@Composable
fun FinishTreeSurveyCancelHeading() {
    // A bare Modifier is passed, so no size, padding or alignment is added here.
    SoldenexSubHeading(
        modifier = Modifier,
        text = stringResource(id = R.string.cancel),
        fontWeight = FontWeight.Bold,
        color = green100
    )
}
