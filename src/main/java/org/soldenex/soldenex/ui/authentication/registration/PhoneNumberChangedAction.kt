/*
 * Forwards the phone number text as entered, with no formatting or checks, inside
 * OnPhoneNumberChanged.
 */
package org.soldenex.soldenex.ui.authentication.registration

internal class PhoneNumberChangedAction(private val event: (RegistrationEvent) -> Unit) : (String) -> Unit {
    override fun invoke(phoneNumber: String) = event(RegistrationEvent.OnPhoneNumberChanged(phoneNumber))
}
