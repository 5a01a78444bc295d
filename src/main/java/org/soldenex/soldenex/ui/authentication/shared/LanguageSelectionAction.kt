/*
 * Binds one country to onLanguageSelected so that a no-argument click handler can report that
 * country when it is invoked.
 */
package org.soldenex.soldenex.ui.authentication.shared

import org.soldenex.soldenex.models.Country

internal class LanguageSelectionAction(
    private val onLanguageSelected: (Country) -> Unit,
    private val language: Country
) : Function0<Unit> {
    override fun invoke() {
        onLanguageSelected(language)
    }
}
