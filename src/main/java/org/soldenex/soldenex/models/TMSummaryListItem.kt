package org.soldenex.soldenex.models

/**
 * One row of a tree measurement summary: a label and its display value.
 */
data class TMSummaryListItem(
    val key: String,
    val value: String,
)
