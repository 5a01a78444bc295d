/*
 * Defines a closed set of settings-screen events: only language selection carries data, as a
 * String, and every other case is a singleton object, so an exhaustive when needs no else branch.
 */
package org.soldenex.soldenex.ui.settings

sealed class SettingsScreenEvent {
    data class OnLanguageSelected(val language: String) : SettingsScreenEvent()
    object GetCurrentLanguage : SettingsScreenEvent()
    object GetUserPhoneNumber : SettingsScreenEvent()

    object OnCloseDiagnosisDialog : SettingsScreenEvent()
    object OnCloseAccountDeletionDialog : SettingsScreenEvent()

    object OnReUploadActivitiesClicked : SettingsScreenEvent()
    object OnDiagnosisClicked : SettingsScreenEvent()
    object OnLanguageClicked : SettingsScreenEvent()
    object OnLogoutButtonClicked : SettingsScreenEvent()
    object OnTermsClicked : SettingsScreenEvent()
    object OnPolicyClicked : SettingsScreenEvent()

    object OnDeleteMyAccountClicked : SettingsScreenEvent()
    /**
     * A separate case from OnDeleteMyAccountClicked, so a when must handle each one on its own.
     */
    object DeleteMyAccountClicked : SettingsScreenEvent()
    object OnOpenSourceClicked : SettingsScreenEvent()
    object HideLanguagesDialog : SettingsScreenEvent()

    object OnNavigateUpClicked : SettingsScreenEvent()
}
