/*
 * User actions on the welcome screen, turned into navigation effects or privacy-policy visibility
 * changes.
 */
package org.soldenex.soldenex.ui.authentication.welcome

sealed class WelcomeEvent {
    object OnRegisterClicked: WelcomeEvent()
    object OnLoginClicked: WelcomeEvent()
    object OnPrivacyPolicyClicked: WelcomeEvent()
    object OnHidePrivacyPolicy: WelcomeEvent()
}
