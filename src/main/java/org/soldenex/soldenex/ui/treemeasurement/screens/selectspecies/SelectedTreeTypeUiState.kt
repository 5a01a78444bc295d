/*
 * Says which tree type is selected, and only the seedling case carries a SeedlingROISize.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

sealed interface SelectedTreeTypeUiState {
    object BigTreeSelected : SelectedTreeTypeUiState
    object LittleTreeSelected : SelectedTreeTypeUiState
    data class SeedlingSelected(val roiSize: SeedlingROISize) : SelectedTreeTypeUiState
}
