/*
 * One-shot review screen effects: navigating up, loading tree survey statistics, or showing a
 * land-area error message.
 */
package org.soldenex.soldenex.ui.review

sealed class ReviewScreenEffect {
    object OnNavigateUp : ReviewScreenEffect()
    object LoadTreeSurveyStatsEffect : ReviewScreenEffect()
    data class ShowLandAreaErrorEffect(val message: String) : ReviewScreenEffect()
}
