/*
 * Runs as a no-argument click callback that reads the zones state and either shows a toast or asks
 * the view model for a random zone centroid. The centroid is then written into the shared
 * map-center state. Zones are read through the content lambda's currentZones helper, and the
 * result is written through its setLocation helper.
 */
package org.soldenex.soldenex.ui.gonogozones

import android.location.Location
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import org.soldenex.soldenex.R
import org.soldenex.soldenex.models.GoNoGoZone
import org.soldenex.soldenex.util.logExceptionToCrashlytics
import org.soldenex.soldenex.util.showToast

/**
 * Centers the map onto the centroid of a random zone, or shows a toast when there are no zones.
 */
internal class CenterOnRandomZone(
    private val fragment: GoNoGoZonesFragment,
    private val goNoGoZones: State<List<GoNoGoZone>>,
    private val currentMapCenter: MutableState<Location?>
) : () -> Unit {
    override fun invoke() {
        // The empty check sits outside the try, so when there are no zones the view model is never
        // called.
        if (GoNoGoZonesFragmentContentLambda.currentZones(goNoGoZones).isEmpty()) {
            fragment.requireContext().showToast(
                fragment.getString(R.string.activity_has_no_zones)
            )
            return
        }

        try {
            // A null centroid leaves the map center unchanged. The zones are read a second time
            // here rather than reusing the first read.
            fragment.viewModel.getRandomZoneCentroid(GoNoGoZonesFragmentContentLambda.currentZones(goNoGoZones))?.let { zoneCentroid ->
                val zoneLocation = Location("").apply {
                    latitude = zoneCentroid.latitude
                    longitude = zoneCentroid.longitude
                }

                GoNoGoZonesFragmentContentLambda.setLocation(currentMapCenter, zoneLocation)
            }
        } catch (e: Exception) {
            // Any exception from the lookup or the state write is logged under this tag and
            // swallowed, so the click never crashes.
            logExceptionToCrashlytics("onShowZoneError", e)
        }
    }
}
