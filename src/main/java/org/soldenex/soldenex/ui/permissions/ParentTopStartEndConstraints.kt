/*
 * Pins a composable to the parent's top edge and centers it horizontally between the parent's
 * start and end, with no margins.
 */
package org.soldenex.soldenex.ui.permissions

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentTopStartEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
