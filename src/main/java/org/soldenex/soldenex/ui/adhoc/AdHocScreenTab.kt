/*
 * Sealed base for tabs, each pairing a string-resource title with a drawable-resource icon.
 */
package org.soldenex.soldenex.ui.adhoc

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class AdHocScreenTab(
    @StringRes val title: Int,
    @DrawableRes val icon: Int
)
