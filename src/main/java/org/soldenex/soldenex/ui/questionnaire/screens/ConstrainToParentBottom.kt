/*
 * Anchors a constrained element to the parent's bottom edge, linking its start and end to the
 * parent's sides.
 */
package org.soldenex.soldenex.ui.questionnaire.screens

import androidx.constraintlayout.compose.ConstrainScope

private object ConstrainToParentBottom : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
