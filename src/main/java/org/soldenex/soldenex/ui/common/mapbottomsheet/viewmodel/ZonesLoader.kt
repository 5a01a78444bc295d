/*
 * Marks projects as loading, then collects the repository's zone flow into a ZonesCollector, which
 * merges zones and clears that flag on each emission.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet.viewmodel

import kotlinx.coroutines.flow.update

class ZonesLoader(
    private val viewModel: MapBottomSheetViewModel,
    private val projectId: Long?,
) {
    suspend fun load() {
        viewModel._mapBottomSheetState.update {
            it.copy(isLoadingProjects = true)
        }
        viewModel.mapRepository
            .getZonesFlow()
            .collect(
                ZonesCollector(
                    projectId = projectId,
                    viewModel = viewModel
                )
            )
    }
}
