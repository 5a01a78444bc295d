/*
 * Copies the user's current location, read through the content lambda's currentLocation helper,
 * into the shared map-center state when the callback runs.
 */
package org.soldenex.soldenex.ui.gonogozones

import android.location.Location
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class CenterOnUserLocation(
    private val userLocation: State<Location?>,
    private val currentMapCenter: MutableState<Location?>
) : () -> Unit {
    override fun invoke() {
        // If no location is known yet, the call does nothing.
        GoNoGoZonesFragmentContentLambda.currentLocation(userLocation)?.let {
            GoNoGoZonesFragmentContentLambda.setLocation(
                state = currentMapCenter,
                location = it
            )
        }
    }
}
