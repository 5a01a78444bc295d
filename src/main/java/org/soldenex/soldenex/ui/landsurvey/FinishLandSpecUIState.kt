/*
 * Holds finish-screen data: the surveyed coordinates, empty by default, and the plot area, zero by
 * default.
 */
package org.soldenex.soldenex.ui.landsurvey

import org.soldenex.soldenex.domain.usecases.land_survey.LandCoordinates

data class FinishLandSpecUIState(
    var landCoordinates: List<LandCoordinates> = emptyList(),
    var plotArea: Double = 0.0
)
