/*
 * Anchors a composable 16dp above the parent's bottom edge and centers it horizontally between the
 * parent's start and end, with no side margins.
 */
package org.soldenex.soldenex.ui.permissions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object BottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            bottom.linkTo(parent.bottom, margin = 16.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
