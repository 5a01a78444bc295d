/*
 * Renders a tree-measurement summary as sibling rows and spacers with no wrapping layout of its
 * own, so the caller's parent (a Column, for example) decides how they stack. The value rows share
 * the same full-width, 32dp-minimum, 16dp side-padded modifier.
 */
package org.soldenex.soldenex.ui.review.ui_elements

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.SoldenexInformationRow
import org.soldenex.soldenex.ui.theme.gray90
import org.soldenex.soldenex.util.getDBHValue

/**
 * Shows the total measurement count, then the successful-measurement count and average diameter
 * only when at least one tree has a diameter. Rows alternate gray90 and white backgrounds,
 * separated by 4dp spacers.
 */
@Composable
fun TreeMeasurementInfo(
    treesWithDiameter: Int,
    averageDiameter: Double,
    acceptedTrees: Int
) {
    // getDBHValue is an extension on Context, so the context has to be read here during
    // composition for the average-diameter row.
    val context: Context = LocalContext.current
    // The total row shows acceptedTrees, not treesWithDiameter.
    SoldenexInformationRow(
        keyText = stringResource(R.string.text_total_measurements),
        valueText = "$acceptedTrees",
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 32.dp)
            .padding(
                start = 16.dp,
                end = 16.dp
            ),
        color = gray90
    )

    // This spacer is emitted even when the block below is skipped, which leaves a 4dp gap after
    // the total row.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(4.dp)
    )

    // With treesWithDiameter at 0 or below, only the total row and its spacer render, and
    // averageDiameter is ignored; with 3, all three rows appear.
    if (treesWithDiameter > 0) {
        SoldenexInformationRow(
            keyText = stringResource(R.string.text_successful_measurements),
            valueText = "$treesWithDiameter",
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 32.dp)
                .padding(
                    start = 16.dp,
                    end = 16.dp
                ),
            color = Color.White
        )

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
        )

        // The formatted text, units included, comes entirely from getDBHValue.
        SoldenexInformationRow(
            keyText = stringResource(R.string.text_average_diameter),
            valueText = context.getDBHValue(averageDiameter),
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 32.dp)
                .padding(
                    start = 16.dp,
                    end = 16.dp
                ),
            color = gray90
        )
    }
}
