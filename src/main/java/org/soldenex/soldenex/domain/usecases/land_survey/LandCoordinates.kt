/*
 * Immutable value pairing a type label with a LatLng map position.
 */
package org.soldenex.soldenex.domain.usecases.land_survey

import com.google.android.gms.maps.model.LatLng

data class LandCoordinates(
    val type: String,
    val latLng: LatLng
)
