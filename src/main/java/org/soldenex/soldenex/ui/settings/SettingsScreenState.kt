/*
 * Holds the settings screen's display state; the defaults hide all dialogs and set both statuses
 * to -1.
 */
package org.soldenex.soldenex.ui.settings

data class SettingsScreenState(
    val showLanguagesDialog: Boolean = false,
    val showDiagnosisDialog: Boolean = false,
    val showDeleteAccountDialog: Boolean = false,
    val diagnosisUploadStatus: Int =  - 1,
    var accountDeletionStatus: Int = - 1,
    var phoneNumber: String = "",
    var selectedLanguage: String = "",
    var logoutUser: Boolean = false
)
