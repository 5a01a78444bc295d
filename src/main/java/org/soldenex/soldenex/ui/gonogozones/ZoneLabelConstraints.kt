package org.soldenex.soldenex.ui.gonogozones

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Positions the zone label above the gps accuracy label, filling the space between
 * the start of the parent and the start of the random zone icon
 */
internal class ZoneLabelConstraints(
    private val randomZoneIcon: ConstrainedLayoutReference,
    private val gpsAccuracyLabel: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            end.linkTo(randomZoneIcon.start, margin = 16.dp)
            start.linkTo(parent.start, margin = 16.dp)
            bottom.linkTo(gpsAccuracyLabel.top, margin = 8.dp)
            // The width is the space left between the two 16dp margins, so a long label is held to
            // that space rather than overlapping the icon.
            width = Dimension.fillToConstraints
        }
    }
}
