package org.soldenex.soldenex.ui.questionnaire.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Lambda that links an element below the PageIndicator
 * and its start and end to the parent's edges.
 */
class ConstrainBelowPageIndicator(
    private val pageIndicator: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            // Height comes from the content, because the bottom edge is left unconstrained.
            top.linkTo(pageIndicator.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
