/*
 * Places a composable 8dp below the given reference and lines its start edge up with that
 * reference's start.
 */
package org.soldenex.soldenex.ui.permissions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PermissionDescriptionConstraints(private val permissionDescription: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(permissionDescription.bottom, margin = 8.dp)
            // Only the start is linked, so the width is not bounded by the reference's end and may
            // run past it.
            start.linkTo(permissionDescription.start)
        }
    }
}
