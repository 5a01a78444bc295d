/*
 * Wraps onLocationSelected as a one-argument function that forwards the picked country unchanged.
 */
package org.soldenex.soldenex.ui.authentication.shared

import org.soldenex.soldenex.models.Country

internal class LocationPicked(
    private val onLocationSelected: (Country) -> Unit
) : Function1<Country, Unit> {
    override fun invoke(it: Country) {
        onLocationSelected(it)
    }
}
