/*
 * Holds the three navigation callbacks the soil-photo instructions screen invokes.
 */
package org.soldenex.soldenex.ui.landsurvey.screens

data class StartSoilPhotoUIEvents(
    val navigateUp: () -> Unit,
    val closeActivity: () -> Unit,
    val onContinueClicked: () -> Unit
)
