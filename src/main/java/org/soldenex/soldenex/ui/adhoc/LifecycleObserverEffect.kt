/*
 * Acts as a DisposableEffect body that forwards lifecycle changes to the screen's event handler:
 * resume requests list initialization, and stop requests that the search be cleared.
 */
package org.soldenex.soldenex.ui.adhoc

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val event: (Any) -> Unit
): (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The lambda's own parameter named event shadows the property, so the handler is reached
        // through this.event.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    this.event(AdHocTreeSurveyEvent.OnInitializeLists)
                }
                Lifecycle.Event.ON_STOP -> {
                    this.event(AdHocTreeSurveyEvent.OnClearSearch)
                }
                else -> {}
            }
        }
        // The returned result removes this same observer instance when the effect is disposed.
        lifecycleOwner.lifecycle.addObserver(observer)

        return object : DisposableEffectResult {
            override fun dispose() {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }
}
