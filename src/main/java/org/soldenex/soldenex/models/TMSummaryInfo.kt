/*
 * Holds CO2 summary values as display strings, including keyed breakdown and extra entries.
 */
package org.soldenex.soldenex.models

data class TMSummaryInfo(
    val co2Label: String,
    val totalCo2: String,
    val co2Breakdown: Map<String, String>,
    val otherItems: Map<String, String>
)
