/*
 * Lists a review's land survey figures as full-width label and value rows, each followed by a 6 dp
 * spacer except the last: the corner count, the soil photo count and the land area. The values
 * come straight from a ReviewScreenState. The soil row and its spacer appear only when the state
 * has at least one soil photo, and the same check sets the land-area row's colour.
 */
package org.soldenex.soldenex.ui.review.ui_elements

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.SoldenexInformationRow
import org.soldenex.soldenex.ui.review.ReviewScreenState
import org.soldenex.soldenex.ui.theme.gray90

@Composable
fun LandSurveyInfo(state: ReviewScreenState) {
    // Every row uses the same modifier: full width, at least 32 dp tall so rows with short text
    // keep a uniform height, and 16 dp insets on both sides.
    SoldenexInformationRow(
        keyText = stringResource(id = R.string.text_number_of_corners),
        valueText = state.numberOfLandPhotos.toString(),
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 32.dp)
            .padding(start = 16.dp, end = 16.dp),
        color = gray90
    )
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(6.dp)
    )
    // A count of zero or less hides this row and its spacer, so the land-area row then follows the
    // corner row after a single 6 dp gap.
    if (state.numberOfSoilPhotos > 0) {
        SoldenexInformationRow(
            keyText = stringResource(id = R.string.text_soil_photo),
            valueText = state.numberOfSoilPhotos.toString(),
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 32.dp)
                .padding(start = 16.dp, end = 16.dp),
            color = Color.White
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp)
        )
    }
    // The land-area row takes the opposite colour of the row above it so the rows keep alternating
    // gray90 and white. With soil photos the order is gray, white, gray; without them it is gray,
    // white.
    SoldenexInformationRow(
        keyText = stringResource(id = R.string.text_land_area),
        valueText = state.landArea,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 32.dp)
            .padding(start = 16.dp, end = 16.dp),
        color = if (state.numberOfSoilPhotos > 0) gray90 else Color.White
    )
}
