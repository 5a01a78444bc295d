/*
 * Runs EffectCollector on the main dispatcher. Using immediate lets effect handling skip a
 * re-dispatch when it is already on the main thread.
 */
package org.soldenex.soldenex.ui.settings.views

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext

import org.soldenex.soldenex.ui.settings.SettingsScreenEffect

class MainEffectCollector(
    private val effect: SharedFlow<SettingsScreenEffect>,
    private val fragment: SettingsFragment
) {
    /**
     * The navigation calls in EffectHandler go through the fragment's nav controller, so
     * collection is kept on the main thread.
     */
    suspend fun run() = withContext(Dispatchers.Main.immediate) {
        EffectCollector(effect, fragment).run()
    }
}
