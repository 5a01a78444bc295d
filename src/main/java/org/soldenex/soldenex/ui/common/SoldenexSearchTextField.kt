/*
 * A single-line search field that shows a placeholder from a string resource, a search icon in
 * front, and a close icon at the end only while the text is non-empty. The caller owns the text:
 * each edit goes to onValueChanged, and a click on the close icon calls onClearText.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.gray2
import org.soldenex.soldenex.ui.theme.gray20
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * The field keeps no text state of its own, so the caller must pass the updated value back or
 * typed text will not appear.
 */
@Composable
fun SoldenexSearchTextField(
    modifier: Modifier,
    value: String,
    onValueChanged: (String) -> Unit,
    onClearText: () -> Unit
) {
    // With transparent indicators, the rounded gray background alone marks the field.
    // ImeAction.Search only sets the keyboard's action key, because no keyboardActions handler is
    // given.
    TextField(
        value = value,
        onValueChange = onValueChanged,
        modifier = modifier,
        placeholder = {
            Text(
                text = stringResource(R.string.filter_text),
                style = TextStyle(
                    fontFamily = quicksand,
                    fontWeight = FontWeight.Normal,
                    fontSize = 16.sp
                )
            )
        },
        leadingIcon = { Icon(imageVector = Icons.Default.Search, null) },
        trailingIcon = {
            if (value.isNotEmpty()) {
                // Once the caller empties value, the isNotEmpty check fails and this icon
                // disappears.
                Icon(
                    painterResource(id = R.drawable.ic_baseline_close_24),
                    modifier = Modifier.clickable { onClearText() },
                    contentDescription = null
                )
            }
        },
        maxLines = 1,
        shape = RoundedCornerShape(16.dp),
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Search
        ),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = gray20,
            cursorColor = gray2,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )
    )
}
