/*
 * Mutable holder that pairs a user location with its GPS bearing and accuracy.
 */
package org.soldenex.soldenex.db.models

import org.soldenex.soldenex.models.UserLocation

data class Location(
    var gpsBearing: Float,
    var gpsAccuracy: Float,
    var userLocation: UserLocation,
)
