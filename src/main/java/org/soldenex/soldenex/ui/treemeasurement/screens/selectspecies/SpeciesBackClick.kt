/*
 * A back-press callback that either shows the pause-or-save dialog or pops the back stack to
 * homeFragment.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

import androidx.navigation.fragment.findNavController
import org.soldenex.soldenex.R

class SpeciesBackClick(
    private val state: TreeSpeciesState,
    private val event: (TreeSpeciesEvent) -> Unit,
    private val fragment: TMSelectSpeciesFragment,
) : () -> Unit {
    override fun invoke() {
        // This is an exact match on the state given at construction, and every other activityType
        // goes home.
        if (state.activityType == "tree_survey")
            event(TreeSpeciesEvent.OnShowPauseOrSaveDialog)
        else
            fragment.findNavController().popBackStack(R.id.homeFragment, false)
    }
}
