/*
 * Smooths latitude, longitude and reported accuracy as three scalar estimates that share one gain
 * and one error value. init seeds the estimates. Each update then pulls them toward the new
 * measurement by the gain and adjusts the error estimate.
 */
package org.soldenex.soldenex.util.location

class KalmanFilter(
    private val measurementNoise: Double = 1.0,
    private val processNoise: Double = 0.1
) {
    private var estimateLatitude: Double = 0.0
    private var estimateLongitude: Double = 0.0
    private var estimateAccuracy: Double = 0.0
    private var estimateError: Double = 1.0

    fun init(latitude: Double, longitude: Double, accuracy: Double) {
        estimateLatitude = latitude
        estimateLongitude = longitude
        estimateAccuracy = accuracy
    }

    fun update(latitude: Double, longitude: Double, accuracy: Double): KalmanFilterResult {
        // The gain lies between 0 and 1. With estimateError 1.0 and measurementNoise 1.0 it is
        // 0.5, and the error then becomes 0.5 + 0.1 = 0.6, which gives a gain of 0.375 on the next
        // call.
        val kalmanGain = estimateError / (estimateError + measurementNoise)

        estimateLatitude += kalmanGain * (latitude - estimateLatitude)
        estimateLongitude += kalmanGain * (longitude - estimateLongitude)
        estimateAccuracy += kalmanGain * (accuracy - estimateAccuracy)
        estimateError *= (1 - kalmanGain)
        estimateError += processNoise

        return KalmanFilterResult(
            latitude = estimateLatitude,
            longitude = estimateLongitude,
            accuracy = estimateAccuracy
        )
    }
}
