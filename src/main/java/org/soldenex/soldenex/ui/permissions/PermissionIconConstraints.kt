/*
 * Places a composable 24dp below the given reference, 16dp from the parent's start and 64dp from
 * its end.
 */
package org.soldenex.soldenex.ui.permissions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class PermissionIconConstraints(private val permissionIcon: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(permissionIcon.bottom, margin = 24.dp)
            start.linkTo(parent.start, margin = 16.dp)
            end.linkTo(parent.end, margin = 64.dp)
            // fillToConstraints makes the width span exactly between the two anchors, so it equals
            // the parent width minus 80dp; a 360dp-wide parent gives 280dp.
            width = Dimension.fillToConstraints
        }
    }
}
