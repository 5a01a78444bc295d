/*
 * Shows data.title as a single Text in the green100 color, at 18sp with a semi-bold weight in the
 * quicksand font family.
 */
package org.soldenex.soldenex.ui.permissions

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

internal class PermissionTitleContent(private val data: PermissionRequestData) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The style is built inline, so it sets only color, size, weight and font family; every
        // other text property keeps Text's defaults.
        Text(
            text = data.title,
            style = TextStyle(
                color = green100,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = quicksand
            )
        )
    }
}
