/*
 * Publishes smoothed high-accuracy device fixes through a StateFlow fed by the fused location
 * provider. Fixes reach locationCallback on the main looper. They pass through a
 * KalmanLocationSmoother configured from remote config and land in locationFlow, while a loss of
 * availability publishes null. requestLocationUpdates starts delivery and posts a tracking
 * notification, and stopLocationUpdates undoes both.
 */
package org.soldenex.soldenex.util.location

import android.content.Context
import android.location.Location
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.soldenex.soldenex.R
import org.soldenex.soldenex.util.RemoteConfigHelper
import org.soldenex.soldenex.util.getNotificationManager

class LocationUtil @Inject constructor(
    private val context: Context
) : ILocationUtil {
    private val locationInterval = 1_000L
    /**
     * Asks for a fix every second, and accepts a cached fix for the first delivery only if it is
     * at most one second old.
     */
    private val locationRequest = LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, locationInterval)
        .setMinUpdateIntervalMillis(locationInterval)
        .setMaxUpdateAgeMillis(locationInterval)
        .build()

    private val locationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    private val locationFlow = MutableStateFlow<Location?>(null)

    /**
     * The uppercased remote string must match a KalmanResetMethods name. Any other value makes
     * valueOf throw IllegalArgumentException while this class is being constructed.
     */
    private val kalmanResetMethod = KalmanResetMethods.valueOf(RemoteConfigHelper.getString("kalman_reset_method").uppercase())

    private val smoother: KalmanLocationSmoother =
        KalmanLocationSmoother(
            kalmanResetMethod,
            RemoteConfigHelper.getLong("distance_reset_threshold"),
            RemoteConfigHelper.getLong("kalman_reset_interval_millis")
        )

    private val locationCallback = object: LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Only the newest fix of each batch is smoothed. A batch without one leaves the flow
            // unchanged.
            locationResult.lastLocation?.let { raw ->
                locationFlow.value = smoother.smooth(raw)
            }
        }

        override fun onLocationAvailability(availability: LocationAvailability) {
            // Clears the flow so collectors can tell that no fix is currently available.
            if (!availability.isLocationAvailable) {
                locationFlow.value = null
            }
        }
    }

    override fun checkLocationSettings(
        onSettingsCorrect: () -> Unit,
        onSettingsTurnedOff: (Exception) -> Unit
    ) {
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .build()
        // Checks the device settings against the same request used for updates. On failure, the
        // exception is handed back to the caller.
        LocationServices.getSettingsClient(context).checkLocationSettings(builder)
            .addOnSuccessListener { onSettingsCorrect() }
            .addOnFailureListener { exception -> onSettingsTurnedOff(exception) }
    }

    override fun requestLocationUpdates(): StateFlow<Location?> {
        // Every call returns the same flow, which still holds the last value that was published.
        locationProviderClient.requestLocationUpdates(
            locationRequest, locationCallback, Looper.getMainLooper()
        )
        showLocationTrackingNotification()
        return locationFlow
    }

    private fun showLocationTrackingNotification() {
        val notification = NotificationCompat
            .Builder(context, "location")
            .setContentTitle(
                context.getString(R.string.location_tracking_alert)
            )
            .setSmallIcon(R.drawable.ic_my_location)
            .build()
        // Id 1 must match the id that stopLocationUpdates cancels.
        context.getNotificationManager().notify(1, notification)
    }

    override fun stopLocationUpdates() {
        locationProviderClient.removeLocationUpdates(locationCallback)
        context.getNotificationManager().cancel(1)
    }
}
