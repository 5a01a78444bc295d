/*
 * Builds a new preferences message with the treeSpecies field cleared and every other field copied
 * unchanged.
 */
package org.soldenex.soldenex.domain.preferences

import org.soldenex.soldenex.SoldenexAppPreferences

internal val deleteTreeSpeciesListTransform: suspend (SoldenexAppPreferences) -> SoldenexAppPreferences =
    { preferences ->
        preferences
            .toBuilder()
            .clearTreeSpecies()
            .build()
    }
