/*
 * Adapts the view model's handleEvent into a plain function type, matching the event parameter the
 * action classes take.
 */
package org.soldenex.soldenex.ui.authentication.registration

internal class RegistrationEventHandler(private val viewModel: RegistrationViewModel) : (RegistrationEvent) -> Unit {
    override fun invoke(event: RegistrationEvent) = viewModel.handleEvent(event)
}
