/*
 * Holds the screen's coordinates and area text, both defaulting to empty.
 */
package org.soldenex.soldenex.ui.landsurvey.screens.finishlandsurvey

import org.soldenex.soldenex.domain.usecases.land_survey.LandCoordinates

data class FinishLandSpecState(
    var landCoordinates: List<LandCoordinates> = listOf(),
    var plotArea: String = ""
)
