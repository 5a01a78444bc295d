package org.soldenex.soldenex.ui.offlinemaps

import android.content.Context
import android.widget.Toast

import androidx.navigation.fragment.findNavController

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest

import org.soldenex.soldenex.R
import org.soldenex.soldenex.util.showToast

/**
 * Collects and handles [OfflineMapEffect] emissions.
 *
 * This suspend function listens to a flow of one-time UI effects and performs
 * corresponding actions, such as navigation, showing toasts or triggering
 * further events. Map drawing effects (clearing the map, drawing points or polygons)
 * are ignored here.
 *
 * @param effects Shared flow of [OfflineMapEffect] emissions
 * @param fragment Current fragment instance, used for navigation and resources
 * @param context Context used for toasts
 * @param event Event dispatcher used to send new [OfflineMapEvent]s
 */
internal suspend fun collectOfflineMapEffects(
    effects: SharedFlow<OfflineMapEffect>,
    fragment: OfflineMapBoxFragment,
    context: Context,
    event: (OfflineMapEvent) -> Unit,
) {
    // collectLatest cancels the handler for an effect when a newer one arrives. Every branch here
    // returns at once, so in practice none is cut short.
    effects.collectLatest { effect ->
        when (effect) {
            is OfflineMapEffect.NavigateUpEffect -> {
                fragment.findNavController().popBackStack()
            }

            is OfflineMapEffect.ShowToastEffect -> {
                // Uses the passed context; the branches below use the fragment's context instead,
                // which throws if the fragment is detached.
                Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
            }

          is OfflineMapEffect.ClearMapEffect,
            is OfflineMapEffect.DrawPointEffect,
            is OfflineMapEffect.DrawPolygonEffect -> {
                // Ignored here.
            }

            is OfflineMapEffect.ShowDownloadMapDialogEffect -> {
                // Dialog effects are turned back into events so the dialog visibility goes through
                // the same event handling as user actions.
                event(OfflineMapEvent.OnShowDownloadMapDialog)
            }

            is OfflineMapEffect.HideDownloadMapDialogEffect -> {
                event(OfflineMapEvent.OnHideDownloadMapDialog)
            }

            is OfflineMapEffect.LoadAvailableOfflineMapsEffect -> {
                event(OfflineMapEvent.OnLoadAvailableOfflineMaps)
            }
            is OfflineMapEffect.OfflineMapRegionRefreshStarted -> {
                fragment.requireContext().showToast(
                    fragment.getString(
                        R.string.offline_map_region_refresh_started
                    )
                )
            }
            is OfflineMapEffect.ShowMapUnarchiveEffect -> {
                fragment.requireContext().showToast(
                    fragment.getString(
                        R.string.unarchived_map_message, effect.mapName
                    )
                )
            }
        }
    }
}
