/*
 * Holds three counts for the home screen, each zero until set.
 */
package org.soldenex.soldenex.ui.dashboard.home

data class HomeScreenState(
    val landSurveyCount: Int = 0,
    val treeSurveyCount: Int = 0,
    val oneTreeCount: Int = 0
)
