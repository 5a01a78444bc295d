/*
 * A no-argument callback that recenters the map on the fragment's plot centroid by writing a new
 * Location into currentMapCenter, or shows the no-plot toast when the view model has no centroid.
 */
package org.soldenex.soldenex.ui.gonogozones

import android.location.Location

import androidx.compose.runtime.MutableState

import org.soldenex.soldenex.R
import org.soldenex.soldenex.util.showToast

class CenterOnPlotAction(
    private val fragment: GoNoGoZonesFragment,
    private val currentMapCenter: MutableState<Location?>
) : () -> Unit {
    override fun invoke() {
        if (fragment.viewModel.plotCentroid != null) {
            // A fresh Location object is assigned each time, and only its latitude and longitude
            // are copied from the centroid.
            val updatedLocation = Location("").apply {
                latitude = fragment.viewModel.plotCentroid!!.latitude
                longitude = fragment.viewModel.plotCentroid!!.longitude
            }
            currentMapCenter.value = updatedLocation
        } else {
            fragment.requireContext().showToast(
                fragment.getString(R.string.activity_has_no_plot)
            )
        }
    }
}
