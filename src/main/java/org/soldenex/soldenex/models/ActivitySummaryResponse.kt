/*
 * Holds a summary reply: lists of projects, organizations, locations and plot names, plus three
 * integer counts.
 */
package org.soldenex.soldenex.models

data class ActivitySummaryResponse(
    val projects: List<SoldenexProject>,
    val organizations: List<Organization>,
    val locations: List<String>,
    val plotName: List<String>,
    val oneTree: Int,
    val treeSurvey: Int,
    val landSurvey: Int
)
