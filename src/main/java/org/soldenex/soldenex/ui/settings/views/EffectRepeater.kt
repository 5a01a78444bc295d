/*
 * Runs effect collection only while the owner's lifecycle is at least STARTED. A fresh
 * MainEffectCollector starts each time that state is reached and is cancelled when the lifecycle
 * drops below it.
 */
package org.soldenex.soldenex.ui.settings.views

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.SharedFlow

import org.soldenex.soldenex.ui.settings.SettingsScreenEffect

class EffectRepeater(
    private val owner: LifecycleOwner,
    private val effect: SharedFlow<SettingsScreenEffect>,
    private val fragment: SettingsFragment
) {
    suspend fun run() {
        // repeatOnLifecycle suspends until the owner is destroyed, so run should be launched in
        // its own coroutine.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            MainEffectCollector(effect, fragment).run()
        }
    }
}
