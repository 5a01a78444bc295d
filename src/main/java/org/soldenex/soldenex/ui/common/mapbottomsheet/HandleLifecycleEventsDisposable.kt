/*
 * Result handle for a Compose DisposableEffect that removes a lifecycle observer from its owner
 * when the effect is disposed.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class HandleLifecycleEventsDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    /**
     * The observer passed in must be the same instance that was added to this lifecycle, or
     * removal has no effect.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
