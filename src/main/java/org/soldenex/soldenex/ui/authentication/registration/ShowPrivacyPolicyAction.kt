/*
 * Sends OnShowPrivacyPolicy to the handler, leaving the display itself to whatever handles it.
 */
package org.soldenex.soldenex.ui.authentication.registration

internal class ShowPrivacyPolicyAction(private val event: (RegistrationEvent) -> Unit) : () -> Unit {
    override fun invoke() = event(RegistrationEvent.OnShowPrivacyPolicy)
}
