/*
 * Draws a borderless single-line text field with a leading icon, and lays a hint over it while the
 * value has no characters. The field keeps no state of its own: the caller passes in the current
 * value and a change callback. The hint is placed through the given BoxScope, so invoke must run
 * inside the Box whose scope was passed in.
 */
package com.alnozo.countrycodepicker.libUi

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * Content of the custom search text field: a single-line text field with a leading icon,
 * and a hint that is shown over it while the value is empty.
 */

internal class CustomTextFieldContent (
    private val fontSize: TextUnit,
    private val textAlign: TextAlign,
    private val textColor: Color,
    private val textSelectColor: Color,
    private val value:String,
    private val onValueChange: (String) -> Unit,
    private val scope: BoxScope,
    private val hint:String,
    private val hintColor:Color
){

    @Composable
    operator fun invoke(){
        // The background and all indicator colors are transparent, so only the text and the cursor
        // show. textSelectColor is used only for the cursor, and textColor also tints the leading
        // icon.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            textStyle = LocalTextStyle.current.copy(fontSize = fontSize, textAlign = textAlign),
            leadingIcon = {
                CustomTextFieldInnerContent(iconSelectColor = textColor)()

            },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                textColor = textColor,
                backgroundColor = Color.Transparent,
                cursorColor = textSelectColor,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
        // The hint is a separate Text drawn over the field, not the field's own placeholder. It
        // goes away on the first typed character, because recomposition passes in the new value.
        if (value.isEmpty()){
            Text(
                text = hint,
                modifier = with(scope) { Modifier.align(Alignment.CenterStart) }.padding(start = 52.dp),
                color = hintColor,
                style = MaterialTheme.typography.body1)
        }


    }
    

}
