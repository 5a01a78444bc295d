package org.soldenex.soldenex.util.location

/**
 * Holds one filter output; field order matters for destructuring in the smoother.
 */
data class KalmanFilterResult(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Double
)
