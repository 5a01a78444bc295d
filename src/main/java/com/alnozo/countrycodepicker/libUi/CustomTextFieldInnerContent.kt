package com.alnozo.countrycodepicker.libUi

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Leading search icon of the custom search text field, tinted like the text.
 */
internal class CustomTextFieldInnerContent(private val iconSelectColor: Color) {

    /**
     * Used as a function, as CustomTextFieldInnerContent(color)(), because invoke is an operator.
     */
    @Composable
    operator fun invoke() {
        Icon(imageVector = Icons.Filled.Search, contentDescription = null, tint = iconSelectColor)
    }
}
