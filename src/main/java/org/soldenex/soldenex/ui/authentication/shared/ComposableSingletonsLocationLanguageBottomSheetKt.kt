/*
 * Defines two composable lambdas that draw the same back-arrow drawable as a black icon at the
 * Material 3 button icon size. Each has a null content description, which marks the icon as
 * decorative for accessibility services.
 */
package org.soldenex.soldenex.ui.authentication.shared

import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import org.soldenex.soldenex.R

/**
 * Black back-arrow icons used by the location/language bottom sheet.
 */
internal val locationBackArrowIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_back_16),
        modifier = Modifier.size(ButtonDefaults.IconSize),
        contentDescription = null,
        tint = Color.Black
    )
}

/**
 * This has the same content as locationBackArrowIcon but is a separate value, so editing one
 * leaves the other unchanged.
 */
internal val languageBackArrowIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_back_16),
        modifier = Modifier.size(ButtonDefaults.IconSize),
        contentDescription = null,
        tint = Color.Black
    )
}
