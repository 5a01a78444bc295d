package org.soldenex.soldenex.util

/**
 * Tree measurement types the server accepts (ground_cover: a photo of the ground around the
 * trees); a tree measurement of any other type is uploaded as "tree_evidence".
 */
val MEASUREMENT_TYPES = listOf(
    "tree_evidence",
    "tree_measurement_auto",
    "tree_measurement_auto_not_detected",
    "ground_cover",
)
