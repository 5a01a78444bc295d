/*
 * Sends OnNavigateUp to the handler when invoked, doing nothing else.
 */
package org.soldenex.soldenex.ui.authentication.registration

internal class NavigateUpAction(private val event: (RegistrationEvent) -> Unit) : () -> Unit {
    override fun invoke() = event(RegistrationEvent.OnNavigateUp)
}
