/*
 * Consumes location updates for the camera screen. It refreshes the labels, shows the GPS modal
 * while no location is stored, and enables or disables the photo button by accuracy. Unless GPS is
 * skipped, four readings in a row that are worse than the view model's threshold are ignored. From
 * the fifth one, the location is stored, the modal opens and photos are disabled. An accepted
 * reading resets that count, closes the modal, stores the location and shows its accuracy.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens

import android.location.Location
import kotlinx.coroutines.flow.FlowCollector
import org.soldenex.soldenex.R

internal class LocationUpdatesCollector(
    private val fragment: TreeMeasurementCameraFragment
) : FlowCollector<Location?> {
    override suspend fun emit(value: Location?) {
        // Drops updates once the fragment has no view or is leaving, so the bindings are never
        // touched.
        if (fragment.view == null || !fragment.isAdded || fragment.isRemoving || fragment.isDetached) {
            return
        }

        fragment.updateLocationLabels(value)

        val costumerDocId =
            if(fragment.viewModel.measuringManyTrees) "tree_survey" else "one_tree"

        if(fragment.gpsLocation == null){
            fragment.showGpsModal( costumerDocId )
        }

        if (value == null) {
            return
        }
        if (value.accuracy > fragment.viewModel.gpsAccuracyThreshold && !fragment.viewModel.skipGPS.value!!) {
            if (fragment.consecutiveIgnoredLocationUpdates < 4) {
                fragment.consecutiveIgnoredLocationUpdates++
                return
            }

            //Update location so that when tap at try again location is not null
            fragment.gpsLocation = value
            fragment.showGpsModal(costumerDocId)
            fragment.disablePhotoButton()

            return
        }

        fragment.consecutiveIgnoredLocationUpdates = 0
        fragment.dismissGpsModal()
        fragment.enablePhotoButton()

        fragment.gpsLocation = value
        fragment.binding.tvLocationInfo.text = String.format(
            "%s %.1f m",
            fragment.getString(R.string.gps_accuracy),
            value.accuracy
        )
        fragment.checkLocationState(value)
    }
}
