/*
 * Suspending preferences transform that replaces the stored tree species with the given list,
 * converting each wrapper to its proto form. If any conversion or the build throws, the error is
 * logged and the input preferences come back unchanged.
 */
package org.soldenex.soldenex.domain.preferences

import org.soldenex.soldenex.SoldenexAppPreferences
import org.soldenex.soldenex.domain.preferences.proto.toProto
import org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.TreeSpeciesWrapper
import org.soldenex.soldenex.util.logExceptionToCrashlytics

internal class SaveTreeSpeciesListTransform(
    private val species: List<TreeSpeciesWrapper>
) : suspend (SoldenexAppPreferences) -> SoldenexAppPreferences {
    override suspend fun invoke(preferences: SoldenexAppPreferences): SoldenexAppPreferences {
        return try {
            // Clearing before adding makes the stored list exactly the given one rather than
            // appending; an empty list leaves no species.
            preferences
                .toBuilder()
                .clearTreeSpecies()
                .addAllTreeSpecies(
                    species.map {
                        it.toProto()
                    }
                )
                .build()
        } catch (e: Exception) {
            logExceptionToCrashlytics(
                "Error saving tree species: saveTreeSpeciesList ${e.message}",
                e,
            )
            preferences
        }
    }
}
