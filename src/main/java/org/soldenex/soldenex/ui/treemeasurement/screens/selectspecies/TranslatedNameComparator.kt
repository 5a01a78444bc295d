/*
 * Sorts species wrappers in ascending natural order of their trivial names translated into
 * currentLanguage.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

import org.soldenex.soldenex.util.getTranslation
import kotlin.comparisons.compareValues

class TranslatedNameComparator(
    private val currentLanguage: String
) : Comparator<TreeSpeciesWrapper> {
    /**
     * Both names are translated again on every comparison.
     */
    override fun compare(o1: TreeSpeciesWrapper, o2: TreeSpeciesWrapper) = compareValues(
        getTranslation(o1.entity.trivialName, currentLanguage),
        getTranslation(o2.entity.trivialName, currentLanguage)
    )
}
