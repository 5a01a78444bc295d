/*
 * Stretches a composable to fill the box between the given references: from 24dp below line down
 * to 8dp above permissionButton, spanning the horizontal extent of permissionDescription.
 */
package org.soldenex.soldenex.ui.permissions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class PermissionLineConstraints(
    private val line: ConstrainedLayoutReference,
    private val permissionDescription: ConstrainedLayoutReference,
    private val permissionButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(line.bottom, margin = 24.dp)
            start.linkTo(permissionDescription.start)
            end.linkTo(permissionDescription.end)
            bottom.linkTo(permissionButton.top, 8.dp)
            width = Dimension.fillToConstraints
            // Both dimensions come from the links rather than the content; with line's bottom at
            // 200dp and the button's top at 600dp, the height is 600 − 8 − (200 + 24) = 368dp.
            height = Dimension.fillToConstraints
        }
    }
}
