/*
 * Shows a centered agreement sentence ending in green privacy-policy text tagged PRIVACY. A tap
 * calls onPrivacyClicked only when it lands on that tagged text.
 */
package org.soldenex.soldenex.ui.authentication.shared

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100

@Composable
fun ClickableAgreementText(
    onPrivacyClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val annotatedString = buildAnnotatedString {
        append(stringResource(R.string.by_continuing_you_agree_to_soldenex))
        append(" ")

        // Clickable "Privacy Policy"
        pushStringAnnotation(tag = "PRIVACY", annotation = "")
        // The style sits inside the PRIVACY annotation, so the green characters are exactly the
        // clickable ones.
        withStyle(SpanStyle(color = green100)) {
            append(stringResource(R.string.text_privacy_policy))
        }
        // Closing the annotation keeps any later text from becoming clickable.
        pop()
    }

    // The lookup uses the tap offset as both start and end, so it matches only the character
    // tapped. Taps on the leading sentence or the space find nothing and do nothing.
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = TextStyle(textAlign = TextAlign.Center),
        onClick = { offset ->
            annotatedString.getStringAnnotations("PRIVACY", offset, offset).firstOrNull()
                ?.let { onPrivacyClicked() }
        }
    )
}
