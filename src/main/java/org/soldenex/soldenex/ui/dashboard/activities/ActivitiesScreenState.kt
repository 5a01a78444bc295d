/*
 * Activities screen state: current language, delete-dialog visibility and the targeted activity
 * id.
 */
package org.soldenex.soldenex.ui.dashboard.activities

data class ActivitiesScreenState(
    val currentLanguage: String = "",
    val showDeleteActivityDialog: Boolean = false,
    val activityToDeleteId: Long = -1
)
