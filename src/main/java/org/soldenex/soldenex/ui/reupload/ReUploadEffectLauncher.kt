/*
 * Turns one-off screen effects into actions: the two navigation effects act on the fragment's nav
 * controller, and the two dialog effects are sent back to the handler as events.
 */
package org.soldenex.soldenex.ui.reupload

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import org.soldenex.soldenex.R

class ReUploadEffectLauncher(
    private val effects: SharedFlow<ReUploadEffect>,
    private val fragment: Fragment,
    private val event: (ReUploadEvent) -> Unit
) {
    /**
     * Suspends for as long as the shared flow is collected, so it needs its own coroutine.
     */
    suspend fun collect() {
        effects.collectLatest {
            when (it) {
                is ReUploadEffect.OnNavigateUpEffect -> fragment.findNavController().popBackStack()

                is ReUploadEffect.OnGoToDashboardClickedEffect -> fragment.findNavController()
                    .popBackStack(R.id.homeFragment, false)

                is ReUploadEffect.HideReUploadDialogEffect -> event(ReUploadEvent.HideReUploadDialogEvent)
                is ReUploadEffect.ShowReUploadDialogEffect -> event(ReUploadEvent.ShowReUploadDialogEvent)
            }
        }
    }
}
