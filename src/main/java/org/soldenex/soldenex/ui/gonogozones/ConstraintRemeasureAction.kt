@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.soldenex.soldenex.ui.gonogozones

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

// Requests a remeasure by toggling the observed state and marking the constraint set dirty
internal class ConstraintRemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {

    /**
     * Flipping the value always changes it, so a remeasure is triggered even when requested twice
     * in a row.
     */
    override fun invoke() {
        remeasureRequesterState.value =
            !remeasureRequesterState.value
        // Marks the set dirty so the next measure rebuilds constraints instead of reusing cached
        // ones.
        constraintSet.knownDirty = true
    }

}
