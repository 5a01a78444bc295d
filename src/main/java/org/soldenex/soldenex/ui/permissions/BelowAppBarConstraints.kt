/*
 * Constrains a composable to sit 16dp below the bottom of the given app bar reference, 16dp in
 * from both parent edges; with both horizontal sides linked and a default width it is centered
 * between those margins.
 */
package org.soldenex.soldenex.ui.permissions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowAppBarConstraints(private val appBar: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(appBar.bottom, margin = 16.dp)
            start.linkTo(parent.start, margin = 16.dp)
            end.linkTo(parent.end, margin = 16.dp)
        }
    }
}
