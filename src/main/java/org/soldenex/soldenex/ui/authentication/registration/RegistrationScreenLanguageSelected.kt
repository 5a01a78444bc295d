/*
 * Handles a picked language by sending it as a language-selected event and then sending the event
 * that hides the bottom sheet.
 */
package org.soldenex.soldenex.ui.authentication.registration

import org.soldenex.soldenex.models.Country

class RegistrationScreenLanguageSelected(private val event: (RegistrationEvent) -> Unit) : (Country) -> Unit {
    override fun invoke(it: Country) {
        event(RegistrationEvent.OnLanguageSelected(it))
        event(RegistrationEvent.OnHideBottomSheet)
    }
}
