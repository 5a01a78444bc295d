/*
 * Adapts an untyped upstream flow to a flow of tree species lists; each collection hands every
 * upstream value to TreeSpeciesListFlowCollector, which converts and re-emits it.
 */
package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.TreeSpeciesWrapper

internal class TreeSpeciesListFlow(
    private val flow: Flow<*>
) : Flow<List<TreeSpeciesWrapper>> {
    override suspend fun collect(collector: FlowCollector<List<TreeSpeciesWrapper>>) {
        flow.collect(
            TreeSpeciesListFlowCollector(collector)
        )
    }
}
