/*
 * Renders a small rounded-corner banner: a colored surface holding one row with an optional
 * leading icon and a single line of text, both tinted with the same text color. The preview
 * renders it with a sample label and theme colors.
 */
package org.soldenex.soldenex.ui.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.orange5
import org.soldenex.soldenex.ui.theme.orange50
import org.soldenex.soldenex.ui.theme.quicksand

@Composable
fun SoldenexBanner(text: String, @DrawableRes icon: Int, showIcon: Boolean = false, textColor: Color, backgroundColor: Color, modifier: Modifier) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = backgroundColor,
        border = null
    ) {
        Column(
        ) {
            // This spacer and the one at the end add 4dp above and below the row, inside the
            // colored background.
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is resolved only when showIcon is true. Its null contentDescription
                // marks it as decorative for accessibility.
                if (showIcon) {
                    Icon(
                        painter = painterResource(id = icon),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 4.dp),
                        tint = textColor
                    )
                }
                // The 4dp start padding separates the text from the icon, or from the left edge
                // when there is no icon.
                Text(
                    text = text,
                    modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                    style = TextStyle(
                        color = textColor,
                        fontSize = 16.sp,
                        fontFamily = quicksand,
                        fontWeight = FontWeight.Normal
                    )
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}

@Preview
@Composable
fun SoldenexBannerPreview() {
    // Uses showIcon = true so the preview shows the icon branch.
    SoldenexBanner(
        text = "5 MIN",
        icon = R.drawable.ic_outline_access_time,
        showIcon = true,
        textColor = orange50,
        backgroundColor = orange5,
        modifier = Modifier
    )
}
