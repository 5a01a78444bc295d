/*
 * Turns each one-off profile effect into a UI action: it navigates to a destination, shows a
 * toast, or sends an event back to the handler. It needs the fragment for navigation and the
 * context for toasts.
 */
package org.soldenex.soldenex.ui.dashboard.profile

import android.content.Context
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import org.soldenex.soldenex.R

internal suspend fun collectProfileEffect(
    fragment: ProfileFragment,
    event: (ProfileEvent) -> Unit,
    context: Context,
    effect: ProfileEffect,
) {
    when (effect) {
        is ProfileEffect.NavigateToOfflineMapsEffect -> {
            fragment.findNavController().navigate(R.id.offlineMapBoxFragment)
        }

        is ProfileEffect.LoadAvailableOfflineEffect -> {
            // This effect only sends an event back. The profile's event handler does the actual
            // loading of offline maps.
            event(ProfileEvent.OnLoadAvailableOfflineMaps)
        }

        is ProfileEffect.NavigateToNotificationsEffect -> {
            fragment.findNavController().navigate(R.id.notificationsFragment)
        }

        is ProfileEffect.RefreshActivitiesEffect -> {
            // Only the effect's message is shown, as a short toast. Nothing is reloaded here.
            Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
        }

        is ProfileEffect.NavigateToSettingsEffect -> {
            fragment.findNavController().navigate(R.id.settingsFragment)
        }

        is ProfileEffect.NavigateToLogsEffect -> {
            fragment.findNavController().navigate(R.id.uploadQueueLogs)
        }
    }
}
