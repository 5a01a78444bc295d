/*
 * Applies each selected tree type state to the camera screen. The switcher and the overlay both
 * receive the state. The size options view is visible only for seedlings, and then it is set to
 * the state's roiSize.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens

import kotlinx.coroutines.flow.FlowCollector
import org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.SelectedTreeTypeUiState
import org.soldenex.soldenex.util.hideView
import org.soldenex.soldenex.util.showView

internal class TreeTypeUiStateCollector(
    private val fragment: TreeMeasurementCameraFragment
) : FlowCollector<SelectedTreeTypeUiState> {
    override suspend fun emit(state: SelectedTreeTypeUiState) {
        fragment.binding.apply {
            tmSwitcher.setSelectedTreeType(state)
            cameraOverlay.setSelectedTreeType(state)
            // Any other state subtype leaves the size options view as it was.
            if (state is SelectedTreeTypeUiState.BigTreeSelected) {
                sizeOptionsView.hideView()
            } else if (state is SelectedTreeTypeUiState.SeedlingSelected) {
                sizeOptionsView.showView()
                sizeOptionsView.setSelectedOption(state.roiSize)
            } else if (state is SelectedTreeTypeUiState.LittleTreeSelected) {
                sizeOptionsView.hideView()
            }
        }
    }
}
