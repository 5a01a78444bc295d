/*
 * Wraps Material buttons in app-styled composables that share an 8 dp rounded shape and a green
 * palette. The continue button and the text button pick their container and content colors from
 * their enabled flag before building ButtonColors, so both states come from one buttonColors call.
 * The slot-based SoldenexButton leaves colors and shape to the caller. The outline variant draws a
 * 2 dp green border and tags itself for UI tests. Three of the four buttons pass zero content
 * padding, so their inner content sets its own spacing.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.green40
import org.soldenex.soldenex.ui.theme.gray2
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * The caller must supply colors and shape, and a null border draws none. Content padding is zero,
 * so the content lambda sits flush against the button edges and must add any inner spacing itself.
 */
@Composable
fun SoldenexButton(
    modifier: Modifier,
    enabled: Boolean = true,
    border: BorderStroke? = null,
    colors: ButtonColors,
    shape: Shape,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    androidx.compose.material.Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        border = border,
        colors = colors,
        contentPadding = PaddingValues(0.dp),
    ) {
        content()
    }
}

@Composable
fun SoldenexContinueButton(
    isEnabled: Boolean = true,
    onButtonClicked: () -> Unit
) {
    val paddingValues = PaddingValues(0.dp)
    val shape = RoundedCornerShape(8.dp)
    val buttonContainerColor: Color
    val buttonContentColor: Color
    // When enabled, the button uses green100 with white content. When disabled, it uses green40
    // with gray2 content.
    if (isEnabled){
        buttonContainerColor = green100
        buttonContentColor = Color.White
    } else {
        buttonContainerColor = green40
        buttonContentColor = gray2
    }
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = buttonContainerColor,
        contentColor = buttonContentColor
    )

    // The modifier is fixed to the empty Modifier, so callers cannot size or place this button.
    // Its label always comes from the continue_string resource.
    androidx.compose.material.Button(
        onClick = onButtonClicked,
        modifier = Modifier,
        enabled = isEnabled,
        shape = shape,
        colors = colors,
        contentPadding = paddingValues,
    ) {
        SoldenexSubHeading(text = stringResource(id = R.string.continue_string))
    }
}

@Composable
fun SoldenexButton(
    text: String,
    modifier: Modifier,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(8.dp),
    onClick: () -> Unit
) {
    // This overload repeats the continue button's color rule but takes its text, modifier and
    // shape from the caller.
    val paddingValues = PaddingValues(0.dp)
    val buttonContainerColor: Color
    val buttonContentColor: Color
    if (enabled){
        buttonContainerColor = green100
        buttonContentColor = Color.White
    } else {
        buttonContainerColor = green40
        buttonContentColor = gray2
    }
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = buttonContainerColor,
        contentColor = buttonContentColor
    )

    androidx.compose.material.Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = paddingValues,
    ) {
        // With zero content padding on the button, this 12 dp vertical and 16 dp horizontal
        // padding around the text alone sets the button's inner spacing.
        Text(
            text = text,
            textAlign = TextAlign.Center,
            fontFamily = quicksand,
            modifier = Modifier
                .padding(top = 12.dp, end = 16.dp, bottom = 12.dp, start = 16.dp)
        )
    }
}

@Composable
fun SoldenexOutlineButton(
    modifier: Modifier,
    text: String,
    event: () -> Unit
) {
    // The test tag is appended to the caller's modifier, so every outline button carries the same
    // tag whatever its text.
    OutlinedButton(
        onClick = event,
        modifier = modifier.testTag("REGISTER_BUTTON_TEST_TAG"),
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(2.dp, green100)
    ) {
        SoldenexSubHeading(
            modifier = Modifier,
            text = text,
            color = green100,
            fontWeight = FontWeight.Bold
        )
    }
}

@Preview
@Composable
fun SoldenexContinueButtonPreview() {
    // Leaving isEnabled at its default of true, the preview shows the enabled colors.
    SoldenexContinueButton(
        onButtonClicked = {}
    )
}
