/*
 * Forwards a login button click to the handler as OnLoginButtonClicked.
 */
package org.soldenex.soldenex.ui.authentication.registration

internal class LoginButtonAction(private val event: (RegistrationEvent) -> Unit) : () -> Unit {
    override fun invoke() = event(RegistrationEvent.OnLoginButtonClicked)
}
