/*
 * Singleton one tree tab, giving AdHocScreenTab its title and icon resources.
 */
package org.soldenex.soldenex.ui.adhoc

import org.soldenex.soldenex.R

object AdHocOneTreeScreen : AdHocScreenTab(
    title = R.string.text_one_tree,
    icon = R.drawable.ic_one_tree
)
