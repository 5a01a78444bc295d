/*
 * Content for a continue-to-dashboard button: a white label followed by a forward-arrow icon.
 */
package org.soldenex.soldenex.ui.landsurvey.screens.finishlandsurvey

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import org.soldenex.soldenex.R

@Composable
internal fun FinishLandSpecificationLambda2() {
    // The end padding is 4dp against 16dp at the start, which keeps the label close to the arrow
    // that follows it.
    Text(
        text = stringResource(R.string.continue_to_dashboard),
        color = Color.White,
        modifier = Modifier
            .padding(start = 16.dp, top = 12.dp, end = 4.dp, bottom = 12.dp)
    )
    // With a null contentDescription, accessibility services treat the icon as decorative and
    // announce only the label.
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_forward_16),
        contentDescription = null,
        modifier = Modifier
            .padding(end = 16.dp)
    )
}
