/*
 * One-off notification screen actions for the UI: open a URL or navigate up.
 */
package org.soldenex.soldenex.ui.settings

sealed class NotificationScreenEffect {
    data class OnUrlClickedEffect(val url: String) : NotificationScreenEffect()
    object NavigateUpEffect : NotificationScreenEffect()
}
