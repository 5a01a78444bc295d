/*
 * Holds one shared composable lambda that draws the soil photo instructions title, so callers
 * reuse the same lambda instance instead of building a new one.
 */
package org.soldenex.soldenex.ui.landsurvey.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * The property is a var, so code in this module can replace the title content, and every later
 * reader gets the replacement.
 */
internal object ComposableSingletonsSoilPhotoInstructionsFragmentKt {
    // Title text shown on the soil photo instructions screen
    internal var soilPhotoTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.text_soil_photo),
            style = TextStyle(
                color = green100,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = quicksand
            )
        )
    }
}
