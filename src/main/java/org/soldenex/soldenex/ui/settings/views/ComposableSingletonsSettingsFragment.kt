/*
 * Supplies fixed Compose content for the settings screen as lambda values: a semibold green title,
 * eight green 24dp icons and a padded logout label. Text and Icon come from Material here, not
 * Material3 as in the notifications labels, so their defaults follow Material rules. Every icon
 * passes null as its content description, so accessibility services get no label from the icon
 * itself.
 */
package org.soldenex.soldenex.ui.settings.views

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

@Suppress("ktlint:standard:class-naming")
object ComposableSingletonsSettingsFragmentKt {
    //@formatter:off
    internal val settingsTitle: @Composable () -> Unit = {
        Text(
            stringResource(R.string.text_settings),
            style = TextStyle(
                color = green100,
                fontSize = 20.sp,
                fontFamily = quicksand,
                fontWeight = FontWeight.SemiBold
            ),
        )
    }
    //@formatter:on

    internal val globeIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_globe),
            null,
            Modifier.size(24.dp),
            green100,
        )
    }

    /**
     * The Icon arguments are positional: the painter, a null description, a 24dp size modifier,
     * and then green100 as the tint drawn over the drawable.
     */
    internal val privacyTipIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_privacy_tip),
            null,
            Modifier.size(24.dp),
            green100,
        )
    }

    internal val termsOfUseIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_terms_of_use),
            null,
            Modifier.size(24.dp),
            green100,
        )
    }

    internal val openSourceIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_open_source),
            null,
            Modifier.size(24.dp),
            green100,
        )
    }

    internal val accountRemoveIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.account_remove),
            null,
            Modifier.size(24.dp),
            green100,
        )
    }

    internal val reUploadIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_re_upload),
            null,
            Modifier.size(24.dp),
            green100,
        )
    }

    internal val supportIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_support),
            null,
            Modifier.size(24.dp),
            green100,
        )
    }

    /**
     * This icon has the same size and tint as the other seven, and only the drawable differs. A
     * style change must therefore be made in all eight by hand.
     */
    internal val androidIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_android),
            null,
            Modifier.size(24.dp),
            green100,
        )
    }

    /**
     * No color, font or size is set here, so the label takes them from the surrounding Material
     * content, such as a button's content color. The padding adds 16dp at the start and end and
     * 12dp above and below.
     */
    internal val logoutButtonLabel: @Composable () -> Unit = {
        Text(
            stringResource(R.string.logout_button_text),
            Modifier.padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 12.dp
            ),
        )
    }
}
