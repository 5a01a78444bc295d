/*
 * A stateless constraint block, shared as a single object, that anchors a composable to the
 * parent's bottom, start and end edges with no margins.
 */
package org.soldenex.soldenex.ui.gonogozones

import androidx.constraintlayout.compose.ConstrainScope

internal object FillParentSides : (ConstrainScope) -> Unit {
    override fun invoke(constrainedLayoutReference: ConstrainScope) {
        constrainedLayoutReference.apply {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
