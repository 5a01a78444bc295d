/*
 * Describes the "all activities" tab: its title is a string resource id, and it has no icon.
 */
package org.soldenex.soldenex.ui.dashboard.activities

import org.soldenex.soldenex.R

object AllActivitiesTab: SoldenexTab {
    override var title: Int = R.string.text_all
    override var icon: Int? = null
}
