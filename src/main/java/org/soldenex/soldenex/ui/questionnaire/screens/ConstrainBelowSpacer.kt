package org.soldenex.soldenex.ui.questionnaire.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Lambda that links an element below the spacer
 * and its start and end to the parent's edges.
 */
class ConstrainBelowSpacer(
    private val spacer: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            // The spacer sets the vertical offset, so no margin is given here.
            top.linkTo(spacer.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
