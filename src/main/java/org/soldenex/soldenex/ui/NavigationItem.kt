/*
 * Defines a fixed set of four navigation entries, each pairing a label string, a destination id
 * and an icon; because the class is sealed, a when over it can cover every entry.
 */
package org.soldenex.soldenex.ui

import org.soldenex.soldenex.R

sealed class NavigationItem(
    val labelId: Int,
    val destinationId: Int,
    val iconId: Int
) {

    object Home : NavigationItem(
        R.string.title_home,
        R.id.homeFragment,
        R.drawable.ic_home
    )

    object Measure : NavigationItem(
        R.string.measure,
        R.id.startAdHocActivityFragment,
        R.drawable.ic_add_circle
    )

    object Activities : NavigationItem(
        R.string.activities,
        R.id.guideFragment,
        R.drawable.ic_list_bulleted
    )

    object Profile : NavigationItem(
        R.string.settings,
        R.id.profileFragment,
        R.drawable.ic_settings
    )
}
