/*
 * Handles each location fix for the camera fragment. An accurate fix clears the ignore counter,
 * closes any dialog, enables capture and shows the accuracy. After repeated inaccurate fixes it
 * shows the GPS modal and disables capture.
 */
package org.soldenex.soldenex.ui.landsurvey.screens

import android.location.Location
import android.view.View
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import org.soldenex.soldenex.R

internal class LocationCollector(
    private val fragment: LandSurveyCameraFragment,
) : FlowCollector<Location?> {

    override suspend fun emit(value: Location?) {
        with(fragment) {
            // Once the fragment's view is gone, the fix is dropped, and updateGPS is skipped too.
            if (view == null) return

            when {
                // Null fixes return early, so they never reach updateGPS.
                value == null -> return
                // Fails with a null-pointer error if the threshold has no value yet; a fix whose
                // accuracy equals the threshold counts as accurate.
                value.accuracy > surveyViewModel.gpsAccuracyThreshold.value!!.toFloat() -> {
                    // Tolerate a few inaccurate fixes before prompting the user
                    if (consecutiveIgnoredLocationUpdates < 4) {
                        consecutiveIgnoredLocationUpdates++
                    } else {
                        // Starting from zero, fixes one to four only raise the counter, so the
                        // fifth inaccurate fix shows the modal; the counter is not reset here, so
                        // every later inaccurate fix shows it again.
                        showGpsModal()

                        binding.takePictureButton.isEnabled = false
                        binding.landPhotosRing.visibility = View.INVISIBLE

                        // The first four inaccurate fixes leave gpsLocation unchanged; from the
                        // fifth on, the poor fix is stored.
                        gpsLocation = value
                    }
                }

                else -> {
                    consecutiveIgnoredLocationUpdates = 0
                    val gpsText = getString(R.string.gps_accuracy)
                    dismissDialog()
                    binding.takePictureButton.isEnabled = true
                    binding.landPhotosRing.visibility = View.VISIBLE

                    gpsLocation = value
                    // Locale.US keeps a dot as the decimal mark; for example, an accuracy of 3.46
                    // is shown as "… 3.5".
                    binding.lpCurrentGPS.text = String.format(Locale.US, "%s %.1f", gpsText, value.accuracy)
                }
            }

            // Reached by every non-null fix that has a view, whether ignored, inaccurate or
            // accurate.
            updateGPS(value)
        }
    }
}
