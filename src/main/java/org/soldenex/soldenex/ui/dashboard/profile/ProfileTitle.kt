package org.soldenex.soldenex.ui.dashboard.profile

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * Screen heading for the profile page, in the app's green quicksand bold heading style.
 */
@Composable
internal fun ProfileTitle() = Text(
    text = stringResource(R.string.my_profile),
    color = green100,
    fontWeight = FontWeight.Bold,
    fontFamily = quicksand,
    style = MaterialTheme.typography.h5
)
