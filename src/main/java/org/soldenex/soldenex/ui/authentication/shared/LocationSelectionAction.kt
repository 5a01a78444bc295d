/*
 * Binds one country to onLocationSelected so that a no-argument click handler can report that
 * country when it is invoked.
 */
package org.soldenex.soldenex.ui.authentication.shared

import org.soldenex.soldenex.models.Country

internal class LocationSelectionAction(
    private val onLocationSelected: (Country) -> Unit,
    private val country: Country
) : Function0<Unit> {
    override fun invoke() {
        onLocationSelected(country)
    }
}
