/*
 * Constraint block that places an element directly below the app bar and above the button
 * container, spanning the parent's full width.
 */
package org.soldenex.soldenex.ui.gonogozones

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class AppBarConstraints(
    private val appBar: ConstrainedLayoutReference,
    private val buttonContainer: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(appBar.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(buttonContainer.top)
            width = Dimension.matchParent
            // fillToConstraints makes the height equal the gap between the app bar's bottom and
            // the button container's top.
            height = Dimension.fillToConstraints
        }
    }
}
