/*
 * Constraint block that pins an element to the parent's top, start and end, leaving its bottom
 * unconstrained.
 */
package org.soldenex.soldenex.ui.gonogozones

import androidx.constraintlayout.compose.ConstrainScope

internal object TopStartEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
