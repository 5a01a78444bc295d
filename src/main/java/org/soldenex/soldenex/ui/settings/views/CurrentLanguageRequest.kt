/*
 * Sends the request for the current language into the settings-event sink each time run is called.
 */
package org.soldenex.soldenex.ui.settings.views

import org.soldenex.soldenex.ui.settings.SettingsScreenEvent

class CurrentLanguageRequest(private val event: (SettingsScreenEvent) -> Unit) {
    suspend fun run() = event(SettingsScreenEvent.GetCurrentLanguage)
}
