/*
 * Orders species wrappers newest first, because o2's timestamp is passed to compareValues before
 * o1's.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

import kotlin.comparisons.compareValues

class RecentlyUsedTimestampComparator : Comparator<TreeSpeciesWrapper> {
    override fun compare(o1: TreeSpeciesWrapper, o2: TreeSpeciesWrapper) =
        compareValues(o2.timestamp, o1.timestamp)
}
