/*
 * Groups the three callbacks the tips screen fires for navigation.
 */
package org.soldenex.soldenex.ui.landsurvey.screens.landsurveytips

data class LandSurveyTipsUIEvents(
  val navigateUp: () -> Unit,
  val exitPlannedActivity: () -> Unit,
  val onContinueButtonClicked: () -> Unit
)
