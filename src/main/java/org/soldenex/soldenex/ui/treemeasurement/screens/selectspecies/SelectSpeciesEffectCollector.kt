/*
 * Reacts to one-off effects from the species screen by updating the shared tree-measurement view
 * model, saving the measurement, showing toasts and navigating. Collection runs on the main
 * dispatcher only while the lifecycle is at least STARTED. It is cancelled when the lifecycle
 * drops below that state and restarted when it returns. Each of the three save paths calls
 * setTreeAdditionalData before calculateCarbonAndSaveTreeMeasurement, and each acts further only
 * when that call returns true.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import org.soldenex.soldenex.R
import org.soldenex.soldenex.util.showToast

internal suspend fun collectSpeciesEffects(
    lifecycleOwner: LifecycleOwner,
    effects: Flow<TreeSpeciesEffect>,
    fragment: TMSelectSpeciesFragment,
    event: (TreeSpeciesEvent) -> Unit
) {
    // Suspends until the lifecycle is destroyed; each move below STARTED cancels the block and
    // each return to STARTED runs it again from the start.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Main.immediate keeps fragment and navigation calls on the main thread, without a
        // redispatch when already there.
        withContext(Dispatchers.Main.immediate) {
            // collectLatest cancels the handling of an earlier effect at its next suspension point
            // once a newer effect arrives.
            effects.collectLatest { effect ->
                when (effect) {

                    is TreeSpeciesEffect.OnSetSpeciesEffect -> {
                        // Choosing a listed species blanks the manual name, and the manual branch
                        // below blanks the code, which keeps the two choices exclusive.
                        fragment.tmViewModel.specie = effect.speciesCode
                        fragment.tmViewModel.run {
                            treeMeasurement?.manualSpecies = ""
                        }
                    }

                    is TreeSpeciesEffect.OnFinishWholeFieldEffect -> {
                        fragment.setTreeAdditionalData()
                        // On success the dialog is requested through another event rather than
                        // shown directly; on failure the user stays on this screen with a toast.
                        if (fragment.calculateCarbonAndSaveTreeMeasurement()) {
                            event(TreeSpeciesEvent.OnShowPauseOrSaveDialog)
                        } else {
                            fragment.requireContext().showToast(
                                fragment.getString(R.string.failed_to_save_measurement_please_try_again)
                            )
                        }
                    }
                    is TreeSpeciesEffect.OnSetManualSpeciesEffect -> {
                        fragment.tmViewModel.run {
                            treeMeasurement?.manualSpecies = effect.manualSpecies
                        }
                        fragment.tmViewModel.specie = ""
                    }
                    is TreeSpeciesEffect.OnNextTreeEffect -> {
                        fragment.setTreeAdditionalData()
                        if (!fragment.calculateCarbonAndSaveTreeMeasurement()) {
                            fragment.requireContext().showToast(
                                fragment.getString(R.string.failed_to_save_measurement_please_try_again)
                            )
                        } else {
                            // A null inventoryId is passed to this check as -1L.
                            if (
                                fragment.tmViewModel.isGroundCoverPhotoNext(
                                    fragment.tmViewModel.inventoryId ?: -1L
                                )
                            ) {
                                fragment.findNavController()
                                    .navigate(
                                        TMSelectSpeciesFragmentDirections
                                            .actionTMSelectSpeciesFragmentToGroundCoverCameraFragment()
                                    )
                            } else {
                                // Pops back to the camera screen and keeps it on the stack,
                                // because inclusive is false.
                                fragment.findNavController()
                                    .popBackStack(
                                        R.id.treeMeasurementCameraFragment,
                                        false
                                    )
                            }
                        }
                    }

                    is TreeSpeciesEffect.OnAllRequiredFieldsNotProvidedEffect -> {
                        // The required-field text and effect.message are joined by a single space.
                        fragment.requireContext().showToast(
                            fragment.getString(R.string.please_provide_required) + " ${effect.message}"
                        )
                    }

                    is TreeSpeciesEffect.OnFinishOneTreeEffect -> {
                        // Summary info is prepared before saving. finishActivity runs only after a
                        // successful save, just before opening the summary screen.
                        fragment.prepareSingleTMSummaryInfo()
                        fragment.setTreeAdditionalData()
                        if (fragment.calculateCarbonAndSaveTreeMeasurement()) {
                            fragment.tmViewModel.finishActivity()
                            fragment.findNavController()
                                .navigate(R.id.tmSummaryInfoFragment)
                        } else {
                            fragment.requireContext().showToast(
                                fragment.getString(R.string.failed_to_save_measurement_please_try_again)
                            )
                        }
                    }
                }
            }
        }
    }
}
