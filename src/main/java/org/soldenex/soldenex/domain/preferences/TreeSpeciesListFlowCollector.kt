/*
 * Turns each upstream preferences value into a list of domain tree species and passes it
 * downstream. If converting any stored entry throws, the error is logged and an empty list is
 * emitted, so one bad entry drops the whole list.
 */
package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.FlowCollector

import org.soldenex.soldenex.SoldenexAppPreferences
import org.soldenex.soldenex.domain.preferences.proto.toDomain
import org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.TreeSpeciesWrapper
import org.soldenex.soldenex.util.logExceptionToCrashlytics

internal class TreeSpeciesListFlowCollector<T>(
    private val collector: FlowCollector<List<TreeSpeciesWrapper>>
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This cast sits outside the try, so a value that is not SoldenexAppPreferences throws and
        // ends collection.
        val preferences = value as SoldenexAppPreferences
        // Falls back to an empty list when the stored species cannot be converted
        val treeSpeciesList = try {
            preferences.treeSpeciesList
                .map {
                    it.toDomain()
                }
        } catch (e: Exception) {
            logExceptionToCrashlytics(
                "Error loading tree species: loadTreeSpeciesList ${e.message}",
                e,
            )
            emptyList()
        }

        collector.emit(treeSpeciesList)
    }
}
