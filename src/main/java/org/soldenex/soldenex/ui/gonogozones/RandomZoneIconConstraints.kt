/*
 * Constraint block that places an element 16 dp from the parent's end and 16 dp above the
 * referenced element.
 */
package org.soldenex.soldenex.ui.gonogozones

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class RandomZoneIconConstraints(private val randomZoneIcon: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end, margin = 16.dp)
            bottom.linkTo(randomZoneIcon.top, margin = 16.dp)
        }
    }
}
