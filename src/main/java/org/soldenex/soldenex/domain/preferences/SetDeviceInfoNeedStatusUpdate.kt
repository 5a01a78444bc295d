package org.soldenex.soldenex.domain.preferences

import org.soldenex.soldenex.SoldenexAppPreferences

/**
 * Holds a Boolean status and, used as a suspend preferences transform, returns the input rebuilt
 * through its builder with the device info need status set.
 */
internal class SetDeviceInfoNeedStatusUpdate(
    private val status: Boolean,
) : suspend (SoldenexAppPreferences) -> SoldenexAppPreferences {
    override suspend fun invoke(preferences: SoldenexAppPreferences): SoldenexAppPreferences {
        return preferences
            .toBuilder()
            .setDeviceInfoNeedStatus(status)
            .build()
    }
}
