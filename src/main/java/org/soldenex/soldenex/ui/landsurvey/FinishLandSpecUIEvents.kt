/*
 * Bundles the finish land-spec screen's callbacks, each taking no arguments and returning nothing.
 */
package org.soldenex.soldenex.ui.landsurvey

data class FinishLandSpecUIEvents(
    val navigateUp: () -> Unit,
    val exitPlannedActivity: () -> Unit,
    val goToDashboard: () -> Unit,
    val goToProfile: () -> Unit,
    val getLandCoordinates: () -> Unit,
)
