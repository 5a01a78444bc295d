/*
 * Ties species loading to the host lifecycle: on each resume it sends a language-setting event and
 * then a species-loading event for the fragment's current activity, and on stop it clears the
 * species state. The observer is added when the effect runs and removed in dispose, so it does not
 * outlive the composition that created it.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class SelectSpeciesDisposableEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val event: (TreeSpeciesEvent) -> Unit,
    private val fragment: TMSelectSpeciesFragment
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {

                    this.event(TreeSpeciesEvent.OnSetCurrentLanguage)
                    this.event(TreeSpeciesEvent.OnLoadSpecies(fragment.currentActivityId))
                }

                Lifecycle.Event.ON_STOP -> {

                    this.event(TreeSpeciesEvent.OnClearSpeciesState)
                }

                else -> Unit
            }
        }

        // Adding an observer to a lifecycle that is already resumed replays the events it missed,
        // so ON_RESUME fires at once when the effect starts on a resumed screen.
        lifecycleOwner.lifecycle.addObserver(observer)

        return object : DisposableEffectResult {
            override fun dispose() {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }
}
