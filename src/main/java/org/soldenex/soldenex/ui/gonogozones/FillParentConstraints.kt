/*
 * Constraint block that pins all four edges of an element to its parent, so it covers the whole
 * parent area.
 */
package org.soldenex.soldenex.ui.gonogozones

import androidx.constraintlayout.compose.ConstrainScope

internal object FillParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
            start.linkTo(parent.start)
        }
    }
}
