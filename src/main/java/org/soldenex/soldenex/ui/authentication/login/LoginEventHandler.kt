/*
 * Forwards each login event to the view model, so UI callbacks need only this single event sink.
 */
package org.soldenex.soldenex.ui.authentication.login

internal class LoginEventHandler(
    private val viewModel: LoginViewModel,
) : (LoginEvent) -> Unit {
    override fun invoke(event: LoginEvent) {
        viewModel.handleEvent(event)
    }
}
