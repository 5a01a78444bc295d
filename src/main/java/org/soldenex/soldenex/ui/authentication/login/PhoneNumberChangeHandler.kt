/*
 * Wraps each phone number edit in an OnPhoneNumberChanged event, passing the text on unchanged.
 */
package org.soldenex.soldenex.ui.authentication.login

internal class PhoneNumberChangeHandler(
    private val event: (LoginEvent) -> Unit,
) : (String) -> Unit {
    override fun invoke(phoneNumber: String) {
        event(LoginEvent.OnPhoneNumberChanged(phoneNumber))
    }
}
