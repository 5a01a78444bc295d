/*
 * Feeds successive Location fixes through a KalmanFilter and restarts that filter according to the
 * chosen reset method. A restart discards the earlier state and seeds a fresh filter at the
 * current fix, which is then passed through update.
 */
package org.soldenex.soldenex.util.location

import android.location.Location
import android.os.SystemClock

class KalmanLocationSmoother(
    private val resetMethod: KalmanResetMethods,
    private val distanceResetThreshold: Long = 3L,
    private val timeResetThresholdMillis: Long = 10_000L
) : IKalmanLocationSmoother {

    private var kalmanFilter = KalmanFilter()
    private var previousRawLocation: Location? = null
    private var lastResetTimeMillis = 0L

    override fun smooth(location: Location): Location {
        val latitude = location.latitude
        val longitude = location.longitude
        val accuracy = location.accuracy.toDouble()
        when (resetMethod) {
            // NONE bypasses the filter and returns the input object unchanged.
            KalmanResetMethods.NONE -> return location
            KalmanResetMethods.DISTANCE -> {
                // Restarts on the first fix, or when this raw fix lies more than the threshold in
                // meters from the previous raw fix, so a jump is followed at once instead of being
                // blended.
                if (previousRawLocation == null || previousRawLocation!!.distanceTo(location) > distanceResetThreshold) {
                    kalmanFilter = KalmanFilter().apply { init(latitude, longitude, accuracy) }
                }
                previousRawLocation = location
            }
            KalmanResetMethods.TIME -> {
                val currentTime = SystemClock.elapsedRealtime()
                // Restarts whenever more than the threshold has elapsed since the last restart,
                // measured on the monotonic boot clock.
                if (currentTime - lastResetTimeMillis > timeResetThresholdMillis) {
                    kalmanFilter = KalmanFilter().apply { init(latitude, longitude, accuracy) }
                    lastResetTimeMillis = currentTime
                }
            }
        }

        val (smoothedLatitude, smoothedLongitude, smoothedAccuracy) =
            kalmanFilter.update(latitude, longitude, accuracy)

        // Only latitude, longitude and accuracy are set on the returned fix. The raw fix's time,
        // speed and other fields are not copied.
        return Location("").apply {
            this.latitude = smoothedLatitude
            this.longitude = smoothedLongitude
            this.accuracy = smoothedAccuracy.toFloat()
        }
    }
}
