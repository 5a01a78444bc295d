/*
 * Receives location fixes from a flow and writes each one into the view model's bottom-sheet state
 * as a map point plus GPS accuracy, then asks the view model for the location alert message when a
 * map entry is set.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet.viewmodel

import android.location.Location
import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class LocationCollector(
    private val viewModel: MapBottomSheetViewModel,
) : FlowCollector<Location?> {
    override suspend fun emit(value: Location?) {
        // Null fixes are skipped entirely, so the previous point and accuracy stay in state.
        value?.let { location ->
            viewModel._mapBottomSheetState.update {
                it.copy(
                    userLocation = Point.fromLngLat(
                        location.longitude,
                        location.latitude
                    ),
                    gpsAccuracy = location.accuracy
                )
            }
            // get location alert Message
            viewModel._mapBottomSheetState.value.mapEntry?.let { mapEntry ->
                viewModel.getUserLocationAlertMessageId(mapEntry)
            }
        }
    }
}
