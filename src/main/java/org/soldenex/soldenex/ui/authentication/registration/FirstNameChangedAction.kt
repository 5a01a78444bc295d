/*
 * Turns each first-name edit into an OnFirstNameChanged event passed to the given handler.
 */
package org.soldenex.soldenex.ui.authentication.registration

internal class FirstNameChangedAction(private val event: (RegistrationEvent) -> Unit) : (String) -> Unit {
    override fun invoke(firstName: String) = event(RegistrationEvent.OnFirstNameChanged(firstName))
}
