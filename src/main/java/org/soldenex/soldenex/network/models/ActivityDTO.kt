package org.soldenex.soldenex.network.models

import java.io.Serializable

/**
 * An activity as the server sends it. frequency is "onetime" for planned activities and "adhoc"
 * for the ones the user can start at any time; subtype is "tree" or "land". Planned activities
 * run from startDate to endDate (ISO dates, endDate may be null).
 */
data class ActivityDTO(
    val id: Long,
    val title: Map<String, String>,
    val description: Map<String, String>,
    val frequency: String,
    val subtype: String?,
    val status: String?,
    val startDate: String?,
    val endDate: String?,
    val projectName: String?,
    val activityTemplate: ActivityTemplateDTO,
    val configuration: ActivityConfigurationDTO,
    val plot: ActivityPlotDTO?,
) : Serializable
