/*
 * Provides the login heading as a composable lambda: the localized login string drawn by
 * SoldenexHeading in quicksand, soldenexTextBlack and normal weight.
 */
package org.soldenex.soldenex.ui.authentication.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.SoldenexHeading
import org.soldenex.soldenex.ui.theme.quicksand
import org.soldenex.soldenex.ui.theme.soldenexTextBlack

/**
 * The getter builds a new lambda on each access.
 */
internal val loginHeadingLambda: @Composable () -> Unit
    get() = {
        SoldenexHeading(
            text = stringResource(R.string.login),
            fontFamily = quicksand,
            color = soldenexTextBlack,
            fontWeight = FontWeight.Normal
        )
    }
