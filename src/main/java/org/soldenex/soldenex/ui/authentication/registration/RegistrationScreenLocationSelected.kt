/*
 * Handles a picked location by sending it as a location-selected event and then sending the event
 * that hides the bottom sheet.
 */
package org.soldenex.soldenex.ui.authentication.registration

import org.soldenex.soldenex.models.Country

class RegistrationScreenLocationSelected(private val event: (RegistrationEvent) -> Unit) : (Country) -> Unit {
    override fun invoke(it: Country) {
        event(RegistrationEvent.OnLocationSelected(it))
        event(RegistrationEvent.OnHideBottomSheet)
    }
}
