/*
 * One-time settings screen effects; each is a data-free singleton object, so the type alone
 * identifies the requested action.
 */
package org.soldenex.soldenex.ui.settings

sealed class SettingsScreenEffect {
    object NavigateUpEffect : SettingsScreenEffect()
    object TermsClickedEffect : SettingsScreenEffect()
    object PolicyClickedEffect : SettingsScreenEffect()
    object OpenSourceClickedEffect : SettingsScreenEffect()
    object ReUploadActivityEffect : SettingsScreenEffect()
}
