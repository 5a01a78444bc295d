/*
 * Passes the chosen channel string unchanged to the handler inside an OnOtpChannelChanged event.
 */
package org.soldenex.soldenex.ui.authentication.registration

internal class OtpChannelChangedAction(private val event: (RegistrationEvent) -> Unit) : (String) -> Unit {
    override fun invoke(channel: String) = event(RegistrationEvent.OnOtpChannelChanged(channel))
}
