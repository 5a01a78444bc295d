/*
 * Supplies a disposable effect that sends the clear-state event each time the lifecycle owner
 * stops. Entering the effect adds an observer, and disposing it removes that observer.
 */
package org.soldenex.soldenex.ui.authentication.registration

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class RegistrationScreenLifecycleEffect(private val lifecycleOwner: LifecycleOwner, private val event: (RegistrationEvent) -> Unit) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.run {
        val observer = LifecycleEventObserver { _, lifecycleEvent ->
            when (lifecycleEvent) {
                // Only ON_STOP clears state; every other lifecycle event is ignored.
                Lifecycle.Event.ON_STOP -> event(RegistrationEvent.OnClearState)
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        object : DisposableEffectResult {
            // Once the effect leaves composition, later stops no longer clear state.
            override fun dispose() = lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
