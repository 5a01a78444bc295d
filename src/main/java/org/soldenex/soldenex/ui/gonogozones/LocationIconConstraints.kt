/*
 * A constraint block that places its element 16 dp in from the parent's end edge and 16 dp above
 * locationIcon's top, so it sits just above that icon.
 */
package org.soldenex.soldenex.ui.gonogozones

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class LocationIconConstraints(
    private val locationIcon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(location: ConstrainScope) {
        location.apply {
            end.linkTo(parent.end, margin = 16.dp)
            bottom.linkTo(locationIcon.top, margin = 16.dp)
        }
    }
}
