/*
 * Lasting welcome-screen state; the privacy policy starts hidden.
 */
package org.soldenex.soldenex.ui.authentication.welcome

data class WelcomeScreenState(
    val showPrivacyPolicy: Boolean = false
)
