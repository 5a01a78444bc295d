/*
 * Draws the body of one notification card: a header row with a round bell icon and the title, then
 * the details text, an optional link, and one action button on the right. The composable keeps no
 * state of its own. isRead picks the icon colours and which button appears. Every user action goes
 * out through the callbacks, so the caller must pass a new isRead after onMarkAsRead before the
 * card changes from the mark-as-read layout to the delete layout.
 */
package org.soldenex.soldenex.ui.settings.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.SoldenexSubHeading
import org.soldenex.soldenex.ui.common.SoldenexTextButton
import org.soldenex.soldenex.ui.theme.gray20
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand
import org.soldenex.soldenex.ui.theme.soldenexTextBlack

@Composable
fun NotificationCardContent(
    details: String,
    url: String,
    onUrlClicked: (String) -> Unit,
    isRead: Boolean,
    onMarkAsRead: () -> Unit,
    onDeleteNotification: () -> Unit,
    title: String,
) {
    // The 12dp horizontal padding here, together with the 12dp spacers at the top and bottom, sets
    // the card's inner margins, so the card container itself needs no padding of its own.
    Column(
        modifier = Modifier.padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(12.dp))
        // Title
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An unread card shows a green circle with a white icon. A read card shows a gray
            // circle with a black icon, so the read state is visible before the buttons are.
            Surface(
                modifier = Modifier.size(30.dp),
                shape = CircleShape,
                color = if (isRead) gray20 else green100
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_notifications_outlined),
                    contentDescription = null,
                    modifier = Modifier.size(ButtonDefaults.IconSize),
                    tint = if (isRead) soldenexTextBlack else Color.White
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            // The title and the details use the same heading component and differ only in font
            // weight, SemiBold here and Normal below.
            SoldenexSubHeading(
                modifier = Modifier,
                text = title,
                fontFamily = quicksand,
                fontWeight = FontWeight.SemiBold,
                color = soldenexTextBlack
            )
        }

        Spacer(modifier = Modifier.fillMaxWidth().height(6.dp))

        SoldenexSubHeading(
            modifier = Modifier,
            text = details,
            fontFamily = quicksand,
            fontWeight = FontWeight.Normal,
            color = soldenexTextBlack
        )

        // isNotBlank hides both the link and its spacer for an empty or whitespace-only url, so
        // for example url = " " puts the details right above the button spacer.
        if (url.isNotBlank()) {
            Spacer(modifier = Modifier.height(6.dp))
            // The click handler ignores the character offset and always passes the full url
            // string, so a tap anywhere on the text sends the same value.
            ClickableText(
                text = AnnotatedString(url),
                style = TextStyle(
                    color = Color.Blue,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = quicksand
                ),
                onClick = { onUrlClicked(url) }
            )
        }
        Spacer(modifier = Modifier.height(6.dp))

        // Only one button is shown at a time, so from this card a notification can only be deleted
        // after it has been marked read.
        if (!isRead) {
            // Mark as read button
            SoldenexTextButton(
                modifier = Modifier.align(Alignment.End),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White,
                    contentColor = green100,
                ),
                content = { Text(text = "Mark as read") },
                onClick = { onMarkAsRead() }
            )
        } else {
            // Align End puts the button at the right edge even though the Column aligns children
            // to Start.
            SoldenexTextButton(
                modifier = Modifier.align(Alignment.End),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White,
                    contentColor = Color.Red,
                ),
                content = { Text(text = "Delete") },
                onClick = { onDeleteNotification() }
            )
        }

        Spacer(modifier = Modifier.height(12.dp))
    }
}
