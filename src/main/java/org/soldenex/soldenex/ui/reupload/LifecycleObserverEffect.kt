/*
 * Acts as a Compose disposable effect that forwards lifecycle changes as screen events: each
 * resume requests completed activities and then the selected language, and each stop sends a
 * clear-state event.
 */
package org.soldenex.soldenex.ui.reupload

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val event: (ReUploadEvent) -> Unit
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, lifeCycleEvent ->
            when (lifeCycleEvent) {
                Lifecycle.Event.ON_RESUME -> {
                    event(ReUploadEvent.OnGetCompletedActivities)
                    event(ReUploadEvent.OnGetSelectedLanguage)

                }

                Lifecycle.Event.ON_STOP -> event(ReUploadEvent.OnClearStateEvent)

                else -> Unit
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        // Disposal removes the same observer instance, so no events reach the handler after the
        // effect leaves composition.
        return object : DisposableEffectResult {
            override fun dispose() {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }
}
