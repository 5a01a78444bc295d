/*
 * Lists the strategies that decide when KalmanLocationSmoother restarts its filter.
 */
package org.soldenex.soldenex.util.location

enum class KalmanResetMethods {
    DISTANCE,
    TIME,
    NONE
}
