/*
 * Renders a rounded continue button whose label is followed by a forward arrow icon, both laid out
 * in a row inside the button. When disabled, it swaps to the muted colours set below, and the
 * click callback is not invoked.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.gray2
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.green40
import org.soldenex.soldenex.ui.theme.quicksand

@Composable
fun SoldenexContinueButton(text: String, onContinue: () -> Unit, isEnabled: Boolean = true) {
    // Enabled buttons show white content on green100, and disabled ones show gray2 content on
    // green40.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = green100,
        contentColor = Color.White,
        disabledBackgroundColor = green40,
        disabledContentColor = gray2
    )

    Button(onClick = onContinue, enabled = isEnabled, shape = RoundedCornerShape(8.dp), colors = colors) {
        // The start padding of 16dp matches the icon's 16dp end padding, so both outer edges are
        // even, while the 4dp end padding sets the gap between label and arrow.
        Text(
            text,
            modifier = Modifier
                .padding(16.dp, 6.dp, 4.dp, 6.dp),
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = quicksand
            )
        )
        // The null content description marks the arrow as decorative, so accessibility services
        // skip it and rely on the label text.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_forward_16),
            contentDescription = null,
            modifier = Modifier.padding(end = 16.dp))
    }
}
