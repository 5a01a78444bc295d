/*
 * Wraps Material 3 text fields in two composables that share one parameter list. The caller owns
 * the text and gets each edit through onTextChange, so the field shows only what the caller passes
 * back. Label, prefix and error message are all drawn with SoldenexSubHeading at fixed sizes, and
 * the border and cursor use green100. The outlined variant adds an 8 dp rounded shape, while the
 * filled variant keeps the default shape.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.soldenex.soldenex.ui.theme.green100

/**
 * Holds no state of its own. The caller must store the string from onTextChange and pass it back
 * as text, or typing has no visible effect. The label is always composed from labelText, and
 * whether the error message appears depends on both flags checked in the supporting slot.
 */
@Composable
fun SoldenexOutlinedTextField(
    modifier: Modifier,
    text: String,
    labelText: String,
    keyboardOptions: KeyboardOptions,
    onTextChange: (String) -> Unit,
    prefix: String = "",
    supportingText: String = "",
    isError: Boolean = false,
    showSupportText: Boolean = true
) {
    // The prefix slot is always passed, so with the default empty prefix an empty SoldenexSubHeading
    // is still composed before the input text.
    OutlinedTextField(
        modifier = modifier,
        value = text,
        label = {
            SoldenexSubHeading(
                modifier = Modifier,
                labelText
            )
        },
        onValueChange = onTextChange,
        shape = RoundedCornerShape(8.dp),
        prefix = {
            SoldenexSubHeading(
                modifier = Modifier,
                text = prefix,
                style = TextStyle(fontSize = 14.sp)
            )
        },
        supportingText = {
            if (isError && showSupportText) {
                // Composed only when isError and showSupportText are both true. With isError true
                // and showSupportText false, the field still takes its error state, but this slot
                // composes nothing. With isError false, the slot is empty whatever supportingText
                // holds.
                SoldenexSubHeading(
                    modifier = Modifier,
                    text = supportingText,
                    style = TextStyle(fontSize = 12.sp),
                    color = Color.Red
                )
            }
        },
        isError = isError,
        keyboardOptions = keyboardOptions,
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = green100,
            unfocusedBorderColor = green100,
            cursorColor = green100
        )
    )
}

/**
 * Same parameters and rules as SoldenexOutlinedTextField, but drawn as a filled field with the
 * default shape.
 */
@Composable
fun SoldenexTextField(
    modifier: Modifier,
    text: String,
    labelText: String,
    keyboardOptions: KeyboardOptions,
    onTextChange: (String) -> Unit,
    prefix: String = "",
    supportingText: String = "",
    isError: Boolean = false,
    showSupportText: Boolean = true
) {
    // Passes the same arguments as the outlined variant except shape. The colors still set focused
    // and unfocused border and cursor to green100.
    TextField(
        modifier = modifier,
        value = text,
        label = {
            SoldenexSubHeading(
                modifier = Modifier,
                labelText
            )
        },
        onValueChange = onTextChange,
        prefix = {
            SoldenexSubHeading(
                modifier = Modifier,
                text = prefix,
                style = TextStyle(fontSize = 14.sp)
            )
        },
        supportingText = {
            if (isError && showSupportText) {
                // Follows the same rule as the outlined field. The message is red 12 sp text,
                // shown only when both flags are true.
                SoldenexSubHeading(
                    modifier = Modifier,
                    text = supportingText,
                    style = TextStyle(fontSize = 12.sp),
                    color = Color.Red
                )
            }
        },
        isError = isError,
        keyboardOptions = keyboardOptions,
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = green100,
            unfocusedBorderColor = green100,
            cursorColor = green100
        )
    )
}
