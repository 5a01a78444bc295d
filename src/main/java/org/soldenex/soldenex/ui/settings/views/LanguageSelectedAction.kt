/*
 * Forwards the chosen language string, unchanged, inside an OnLanguageSelected event to the
 * settings-event sink.
 */
package org.soldenex.soldenex.ui.settings.views

import org.soldenex.soldenex.ui.settings.SettingsScreenEvent

class LanguageSelectedAction(private val event: (SettingsScreenEvent) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        event(SettingsScreenEvent.OnLanguageSelected(it))
    }
}
