package org.soldenex.soldenex.ui.questionnaire.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Lambda that links an element below the PageIndicator
 * and above the CameraPreview, with its start and end
 * linked to the parent's edges.
 */
class ConstrainBelowPageIndicatorAboveCamera(
    private val pageIndicator: ConstrainedLayoutReference,
    private val cameraPreview: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(pageIndicator.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Because both top and bottom are linked, the element sits between the indicator and
            // the camera preview, with an 8dp gap above the preview.
            bottom.linkTo(cameraPreview.top, margin = 8.dp)
        }
    }
}
