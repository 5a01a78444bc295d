/*
 * A no-argument callback that sends OnClearSpeciesList to the event handler, then launches the
 * tree-survey finish on the supplied coroutine scope.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.soldenex.soldenex.util.finishTreeSurveyActivity

class ClearSpeciesAndFinish(
    private val event: (TreeSpeciesEvent) -> Unit,
    private val scope: CoroutineScope,
    private val fragment: TMSelectSpeciesFragment,
) : () -> Unit {
    override fun invoke() {
        event(TreeSpeciesEvent.OnClearSpeciesList)
        scope.launch {
            // A null inventoryId is passed on as -1L, so the call still goes ahead.
            fragment.finishTreeSurveyActivity(
                fragment.tmViewModel,
                fragment.tmViewModel.activityEntityAndJson,
                fragment.tmViewModel.inventoryId ?: -1L
            )
        }
    }
}
