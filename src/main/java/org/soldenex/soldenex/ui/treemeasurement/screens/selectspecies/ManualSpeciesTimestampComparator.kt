/*
 * Orders species wrappers by timestamp with the newest first, because the arguments to
 * compareValues are swapped.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

import kotlin.comparisons.compareValues

class ManualSpeciesTimestampComparator : Comparator<TreeSpeciesWrapper> {
    override fun compare(o1: TreeSpeciesWrapper, o2: TreeSpeciesWrapper) =
        compareValues(o2.timestamp, o1.timestamp)
}
