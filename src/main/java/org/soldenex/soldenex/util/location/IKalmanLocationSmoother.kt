/*
 * Defines the contract for turning one raw Location fix into a smoothed one.
 */
package org.soldenex.soldenex.util.location

import android.location.Location

interface IKalmanLocationSmoother {
    fun smooth(location: Location): Location
}
