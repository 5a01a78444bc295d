/*
 * Turns a register tap into an OnRegisterClicked event for the given event sink.
 */
package org.soldenex.soldenex.ui.authentication.login

internal class RegisterClickHandler(
    private val event: (LoginEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        event(LoginEvent.OnRegisterClicked)
    }
}
