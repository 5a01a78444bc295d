/*
 * Defines the contract for starting and stopping a stream of device fixes, and for checking
 * location settings beforehand.
 */
package org.soldenex.soldenex.util.location

import android.location.Location
import kotlinx.coroutines.flow.StateFlow

interface ILocationUtil {
    fun requestLocationUpdates(): StateFlow<Location?>
    fun stopLocationUpdates()
    fun checkLocationSettings(onSettingsCorrect: () -> Unit, onSettingsTurnedOff: (Exception) -> Unit)
}
