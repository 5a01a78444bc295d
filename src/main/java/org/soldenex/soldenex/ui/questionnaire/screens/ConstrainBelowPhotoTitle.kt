package org.soldenex.soldenex.ui.questionnaire.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Lambda that links an element 8dp below the photo title
 * and its start and end to the parent's edges.
 */
class ConstrainBelowPhotoTitle(
    private val photoTitle: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            // The 8dp margin is the only spacing below the photo title.
            top.linkTo(photoTitle.bottom, margin = 8.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
