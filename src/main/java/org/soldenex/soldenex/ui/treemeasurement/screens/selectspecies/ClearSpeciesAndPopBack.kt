/*
 * A no-argument callback that sends OnClearSpeciesList, then pops the back stack down to
 * homeFragment and keeps homeFragment, since inclusive is false.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

import androidx.navigation.fragment.findNavController
import org.soldenex.soldenex.R

class ClearSpeciesAndPopBack(
    private val event: (TreeSpeciesEvent) -> Unit,
    private val fragment: TMSelectSpeciesFragment,
) : () -> Unit {
    override fun invoke() {
        event(TreeSpeciesEvent.OnClearSpeciesList)
        fragment.findNavController().popBackStack(R.id.homeFragment, false)
    }
}
