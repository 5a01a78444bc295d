/*
 * Draws a tappable settings-style row and a small circular count badge, with a preview that
 * renders the row inside the app theme. ActionRowView stacks a 16dp top gap, the clickable row and
 * a 6dp bottom gap in a full-width column. Inside the row, a leading group holds the caller's
 * icon, the title with an optional badge, and an optional subtitle. A trailing arrow button sits
 * at the far end. Both the whole row and the arrow run the same onItemClick callback.
 * SoldenexBadge is only used here for the title's count.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowForwardIos
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.soldenex.soldenex.ui.theme.SoldenexTheme
import org.soldenex.soldenex.ui.theme.gray40
import org.soldenex.soldenex.ui.theme.gray50
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * The caller supplies the icon as a composable slot, so its size and tint are set where it is
 * created. The notification flags, rowHeight and the suffix icon are all optional and default to a
 * plain row with an arrow.
 */
@Composable
fun ActionRowView(
    icon:@Composable () -> Unit,
    title:String,
    subTitle:String,
    notificationCount:Int=0,
    showNotificationCount:Boolean=false,
    rowHeight: Int? = null,
    showSuffixIcon: Boolean = true,
    onItemClick: () -> Unit
){
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(16.dp))
        // The interaction source is remembered so the same instance survives recomposition.
        // Without that, a recomposition during a press would lose the ripple's pressed state.
        val source = remember {
            MutableInteractionSource()
        }
        // A null rowHeight becomes a 0dp minimum, so the row sizes to its content. With rowHeight
        // = 56 the row is at least 56dp tall but can still grow, for example for a three-line
        // subtitle. SpaceBetween pushes the suffix arrow to the far end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = (rowHeight ?: 0).dp)
                .clickable(
                    interactionSource = source,
                    indication = ripple(),
                    onClick = onItemClick
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                 verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(16.dp))
                icon()
                Spacer(modifier = Modifier
                    .width(14.dp))
                Column(

                    verticalArrangement = Arrangement.Center
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SoldenexSubHeading(
                            text = title,
                            modifier = Modifier.padding(0.dp),
                            style = TextStyle(
                                color = gray40,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = quicksand
                            )
                        )
                        // This 4dp gap is kept even when no badge follows, so the title's width
                        // does not depend on the badge.
                        Spacer(modifier = Modifier.width(4.dp))
                        // Both conditions must hold. With showNotificationCount = true and
                        // notificationCount = 0, or any negative count, nothing is drawn. A count
                        // of 12 shows "12" inside a 15dp circle.
                        if (showNotificationCount && notificationCount > 0) {
                            SoldenexBadge(
                                modifier = Modifier.size(15.dp),
                                text = notificationCount.toString(),
                                textColor = Color.White,
                                backgroundColor = green100
                            )
                        }
                    }
                    // An empty subtitle is left out entirely, so the title sits alone, centred
                    // vertically in the row.
                    if(subTitle.isNotEmpty()) {
                        SoldenexSubHeading(
                            text = subTitle,
                            modifier = Modifier.padding(0.dp),
                            style = TextStyle(
                                color = gray50,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = quicksand
                            ),
                            maxLines = 3
                        )
                    }
                }
            }
            // The arrow gets the same onItemClick as the row, so tapping the arrow or the row body
            // triggers one action.
            if (showSuffixIcon) SoldenexIconButton(
                modifier = Modifier.padding(end = 16.dp),
                onClick = onItemClick,
                icon = {
                    Icon(
                        modifier = Modifier.size(24.dp),
                        imageVector = Icons.Rounded.ArrowForwardIos,
                        contentDescription = null,
                        tint = gray40
                    )
                }
            )

        }
        // Together with the 16dp top spacer, this 6dp spacer adds 22dp of vertical space around
        // each row, outside the clickable area.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp)
        )
    }
}


/**
 * The badge's size comes only from the caller's modifier. The circle shape and background colour
 * come from the Surface.
 */
@Composable
fun SoldenexBadge(
    modifier: Modifier,
    text:String,
    textColor: Color,
    backgroundColor: Color
) {
    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = backgroundColor
    ) {
        // TextAlign.Center only centres the text horizontally. With TopStart alignment and a
        // full-size Text, the digits sit at the top of the circle rather than in its vertical
        // middle.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = text,
                modifier = Modifier.fillMaxSize(),
                color = textColor,
                textAlign = TextAlign.Center
            )

        }
    }
}

/**
 * The preview relies on the defaults, so no badge is drawn and the arrow is shown.
 */
@Preview
@Composable
fun ActionRowPreview(){
    SoldenexTheme {
        ActionRowView(
            icon = {
                Icon(
                    modifier = Modifier.size(24.dp),
                    imageVector = Icons.Rounded.Person,
                    contentDescription = null
                )
            },
            title = "Profile",
            subTitle = "Edit profile",
            onItemClick = {}
        )
    }
}
