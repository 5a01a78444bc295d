/*
 * Supplies fixed Compose content for the notifications settings screen as lambda values: a heading
 * and two action labels. Each val is created once, when the object is first accessed, so every
 * caller that passes one into a composable slot shares the same lambda instance. Strings are
 * looked up with stringResource inside each lambda, so they resolve at composition time against
 * the current configuration.
 */
package org.soldenex.soldenex.ui.settings.views

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.SoldenexHeading
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand
import org.soldenex.soldenex.ui.theme.soldenexTextBlack

@Suppress("ktlint:standard:class-naming")
object ComposableSingletonsNotificationsFragmentKt {
    //@formatter:off
    internal val notificationsTitle: @Composable () -> Unit = {
        SoldenexHeading(
            stringResource(R.string.notifications),
            color = soldenexTextBlack,
            fontFamily = quicksand,
            fontWeight = FontWeight.Normal,
        )
    }
    //@formatter:on

    internal val markAsReadLabel: @Composable () -> Unit = {
        val text = stringResource(R.string.mark_as_read)
        val fontWeight = FontWeight.Bold
        val fontFamily = quicksand
        Text(
            text = text,
            color = green100,
            fontSize = 16.sp,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
        )
    }

    /**
     * This uses the same style as markAsReadLabel, green bold quicksand at 16sp, so the delete and
     * mark-as-read actions look the same. If one changes, the other has to be changed by hand.
     */
    internal val deleteNotificationLabel: @Composable () -> Unit = {
        val text = stringResource(R.string.delete_notification)
        val fontWeight = FontWeight.Bold
        val fontFamily = quicksand
        Text(
            text = text,
            color = green100,
            fontSize = 16.sp,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
        )
    }
}
