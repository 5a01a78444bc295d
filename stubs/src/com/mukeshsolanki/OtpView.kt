// Stand-in for the Compose OTP input library (not served here): one text field shown as a row of
// itemCount boxes, one character each, the box of the next character underlined in black, the
// others in unselectedLineColor. Input beyond itemCount characters is dropped.
package com.mukeshsolanki

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun OtpView(
    modifier: Modifier = Modifier,
    otpText: String,
    onOtpTextChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    unselectedLineColor: Color = Color.Gray,
    itemCount: Int = 4,
) {
    val itemWidth = 44.dp
    val textStyle = TextStyle(fontSize = 20.sp, color = Color.Black)
    BasicTextField(
        value = otpText,
        onValueChange = { onOtpTextChange(it.take(itemCount)) },
        modifier = modifier,
        keyboardOptions = keyboardOptions,
        singleLine = true,
        decorationBox = { innerTextField ->
            Box {
                // The field itself is kept, unseen, for the cursor and the keyboard.
                Box(Modifier.size(1.dp).alpha(0f)) { innerTextField() }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    repeat(itemCount) { index ->
                        Column(
                            Modifier.size(itemWidth, itemWidth + 4.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Box(Modifier.fillMaxWidth().height(itemWidth), contentAlignment = Alignment.Center) {
                                Text(otpText.getOrNull(index)?.toString() ?: "", style = textStyle)
                            }
                            Spacer(Modifier.height(2.dp))
                            Box(
                                Modifier.fillMaxWidth().height(2.dp).background(
                                    if (index == otpText.length) Color.Black else unselectedLineColor,
                                ),
                            )
                        }
                    }
                }
            }
        },
    )
}
