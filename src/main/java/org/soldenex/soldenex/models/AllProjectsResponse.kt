/*
 * Holds a list of projects together with an integer count.
 */
package org.soldenex.soldenex.models

data class AllProjectsResponse(
    val count: Int,
    val rows: List<SoldenexProject>
)
