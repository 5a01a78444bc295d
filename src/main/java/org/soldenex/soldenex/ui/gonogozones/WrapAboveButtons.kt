/*
 * A constraint block that centers a composable horizontally in the parent and places it 8 dp above
 * the button container.
 */
package org.soldenex.soldenex.ui.gonogozones

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class WrapAboveButtons(
    private val buttonContainer: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainedLayoutReference: ConstrainScope) {
        constrainedLayoutReference.apply {
            bottom.linkTo(buttonContainer.top, margin = 8.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // wrapContent keeps the composable at its own width, so the start and end links center
            // it instead of stretching it.
            width = Dimension.wrapContent
        }
    }
}
