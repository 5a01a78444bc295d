/*
 * Wraps each last-name edit in an OnLastNameChanged event and forwards it to the handler.
 */
package org.soldenex.soldenex.ui.authentication.registration

internal class LastNameChangedAction(private val event: (RegistrationEvent) -> Unit) : (String) -> Unit {
    override fun invoke(lastName: String) = event(RegistrationEvent.OnLastNameChanged(lastName))
}
