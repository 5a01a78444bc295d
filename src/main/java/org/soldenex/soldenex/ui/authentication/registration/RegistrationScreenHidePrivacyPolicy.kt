/*
 * Exposes the hide-privacy-policy event as a no-argument function that sends it through the
 * callback.
 */
package org.soldenex.soldenex.ui.authentication.registration

class RegistrationScreenHidePrivacyPolicy(private val event: (RegistrationEvent) -> Unit) : () -> Unit {
    override fun invoke() = event(RegistrationEvent.OnHidePrivacyPolicy)
}
