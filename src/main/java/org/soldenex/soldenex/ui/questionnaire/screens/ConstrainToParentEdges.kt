package org.soldenex.soldenex.ui.questionnaire.screens

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Lambda that links the top, start and end of an element
 * to the ConstraintLayout's edges.
 */
object ConstrainToParentEdges : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            // Only top, start and end are linked, so the element's height comes from its own
            // content.
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
