package org.soldenex.soldenex.ui.questionnaire.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Lambda that links an element below the NavBar
 * and its start and end to the parent's edges.
 */
class ConstrainBelowNavBar(
    private val navBar: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            // With no bottom link, the element can grow downward past the content under it.
            top.linkTo(navBar.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
