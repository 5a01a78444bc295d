/*
 * Collects settings-screen effects from a shared flow and passes each one to an EffectHandler
 * built for the given fragment.
 */
package org.soldenex.soldenex.ui.settings.views

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest

import org.soldenex.soldenex.ui.settings.SettingsScreenEffect

class EffectCollector(
    private val effect: SharedFlow<SettingsScreenEffect>,
    fragment: SettingsFragment
) {
    val handler = EffectHandler(fragment)
    /**
     * collectLatest cancels a handle call that is still suspended when a newer effect arrives.
     */
    suspend fun run() = effect.collectLatest { handler.handle(it) }
}
