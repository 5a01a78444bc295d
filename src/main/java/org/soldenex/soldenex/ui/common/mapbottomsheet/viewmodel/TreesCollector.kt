/*
 * Takes each emitted batch of measurement wrappers, runs translateSpecies on each measurement with
 * the species list and the current language, and appends the batch to the trees already held in
 * the bottom-sheet state.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import org.soldenex.soldenex.db.models.TreeSpecieEntity
import org.soldenex.soldenex.repositories.map_repository.MeasurementAndPhotoWrapper
import org.soldenex.soldenex.repositories.map_repository.translateSpecies

class TreesCollector(
    private val viewModel: MapBottomSheetViewModel,
    private val treeSpeciesList: List<TreeSpecieEntity>
) : FlowCollector<List<MeasurementAndPhotoWrapper>> {
    override suspend fun emit(value: List<MeasurementAndPhotoWrapper>) {
        val currentTrees = mutableListOf<MeasurementAndPhotoWrapper>().apply {
            value.forEach {
                it.measurement.translateSpecies(
                    treeSpeciesList,
                    viewModel.protoPreferences.getCurrentLanguage()
                )
                add(it)
            }
        }
        viewModel._mapBottomSheetState.update {
            // Appends rather than replaces, so every emission adds to the list, and a wrapper
            // emitted twice appears twice.
            it.copy(trees = it.trees.plus(currentTrees))
        }
    }
}
