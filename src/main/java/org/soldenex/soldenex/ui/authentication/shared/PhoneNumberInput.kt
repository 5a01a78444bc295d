/*
 * Renders a phone-number entry row with a tappable country selector on the left and an outlined
 * text field for the number on the right. State is hoisted: the caller passes the dialing prefix,
 * current text, error flag and flag drawable. Edits go back through onTextChanged, and taps on the
 * selector go through onSelectLocationOrLanguage. The composable keeps no state of its own beyond
 * the two remembered callback wrappers.
 */
package org.soldenex.soldenex.ui.authentication.shared

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Surface
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.SoldenexImageView
import org.soldenex.soldenex.ui.common.SoldenexOutlinedTextField
import org.soldenex.soldenex.ui.theme.green100

@Composable
fun PhoneNumberInput(
    prefix: String,
    text: String,
    isError: Boolean,
    countryFlag: Int,
    onTextChanged: (String) -> Unit,
    onSelectLocationOrLanguage: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .padding(horizontal = 16.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights split the width left after padding and the unweighted 8 dp spacer, so a 400 dp
        // row gives 360 dp: 108 dp for the selector and 252 dp for the field. The height is pinned
        // to the text field's minimum height so both line up. The click wrapper is remembered per
        // callback, so a new lambda is made only when onSelectLocationOrLanguage changes.
        Surface(
            Modifier
                .weight(0.3f)
                .height(TextFieldDefaults.MinHeight)
                .clickable(onClick = remember(onSelectLocationOrLanguage) { { onSelectLocationOrLanguage() } }),
            shape = RoundedCornerShape(8.dp),
            border = BorderStroke(0.dp, Color.Transparent)
        ) {
            Row(
                Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Crop fills the fixed 2:1 box of 40 by 20 dp, trimming flags whose aspect ratio
                // differs.
                SoldenexImageView(
                    image = countryFlag,
                    modifier = Modifier
                        .width(40.dp)
                        .height(20.dp),
                    contentScale = ContentScale.Crop
                )
                // Rotating the back chevron 270 degrees clockwise makes it point down. It has no
                // content description because the surrounding surface carries the click.
                Icon(
                    painter = painterResource(R.drawable.arrow_back_ios),
                    contentDescription = null,
                    Modifier
                        .size(16.dp)
                        .rotate(270f),
                    tint = green100
                )
            }
        }
        Spacer(Modifier.width(8.dp))
        // The remembered wrapper is rebuilt only when onTextChanged changes. The Phone keyboard
        // type and the prefix shape entry, and isError is passed straight through to the field.
        SoldenexOutlinedTextField(
            modifier = Modifier.weight(0.7f),
            text = text,
            onTextChange = remember(onTextChanged) { { value: String -> onTextChanged(value) } },
            labelText = stringResource(R.string.phone_number),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            prefix = prefix,
            supportingText = stringResource(R.string.textfield_tip),
            isError = isError
        )
    }
}
