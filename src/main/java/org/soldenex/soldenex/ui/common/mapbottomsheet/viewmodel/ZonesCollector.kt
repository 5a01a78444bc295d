/*
 * Merges each emitted zone list into the bottom-sheet state: zones are narrowed to the given
 * project when one is set, projects are built from the emitted zones, and the loading flag is
 * cleared.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import org.soldenex.soldenex.ui.common.mapbottomsheet.Project
import org.soldenex.soldenex.ui.common.mapbottomsheet.Zone

class ZonesCollector(
    private val projectId: Long?,
    private val viewModel: MapBottomSheetViewModel,
) : FlowCollector<List<Zone>> {
    override suspend fun emit(value: List<Zone>) {
        // With projectId null every zone is kept; with projectId 5 only zones whose projectId is 5
        // remain.
        val currentZones = projectId?.let { parentProjectId ->
            value.filter { it.projectId == parentProjectId }
        } ?: value
        viewModel._mapBottomSheetState.update {
            // Projects come from all emitted zones, not the filtered ones, and are deduplicated by
            // name, keeping the first one seen.
            it.copy(
                zones = it.zones.plus(currentZones),
                projects = it.projects
                    .plus(value.map { zone ->
                        Project(
                            projectName = zone.projectName,
                            projectId = zone.projectId
                        )
                    })
                    .distinctBy { zone ->
                        zone.projectName
                    },
                isLoadingProjects = false
            )
        }
    }
}
