/*
 * Single shared tab for unfinished activities, showing its string title without an icon.
 */
package org.soldenex.soldenex.ui.dashboard.activities

import org.soldenex.soldenex.R

object UnfinishedActivitiesTab : SoldenexTab {
    override var title: Int = R.string.text_unfinished
    override var icon: Int? = null
}
