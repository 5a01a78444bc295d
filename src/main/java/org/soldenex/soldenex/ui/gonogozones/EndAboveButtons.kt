/*
 * A constraint block that pins a composable to the parent's end edge and just above the button
 * container, with a 16 dp gap on each side.
 */
package org.soldenex.soldenex.ui.gonogozones

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class EndAboveButtons(
    private val buttonContainer: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Only end and bottom are linked, so the start position and the width follow the composable's
     * own size.
     */
    override fun invoke(constrainedLayoutReference: ConstrainScope) {
        constrainedLayoutReference.apply {
            end.linkTo(parent.end, margin = 16.dp)
            bottom.linkTo(buttonContainer.top, margin = 16.dp)
        }
    }
}
