package org.soldenex.soldenex.ui.authentication.registration

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.SoldenexHeading
import org.soldenex.soldenex.ui.theme.quicksand
import org.soldenex.soldenex.ui.theme.soldenexTextBlack

// Start of lambda Functions
internal val registerHeading: @Composable () -> Unit = {
    SoldenexHeading(
        stringResource(id = R.string.register),
        color = soldenexTextBlack, fontFamily = quicksand, fontWeight = FontWeight.Normal
    )
}

// End of lambda Functions
