package org.soldenex.soldenex.domain.preferences

import org.soldenex.soldenex.SoldenexAppPreferences

/**
 * Captures a token string, and its invoke rebuilds the passed preferences through their builder
 * with the FCM token field set to that captured value.
 */
internal class SetFcmTokenUpdate(
    private val fcmToken: String,
) : suspend (SoldenexAppPreferences) -> SoldenexAppPreferences {
    override suspend fun invoke(preferences: SoldenexAppPreferences): SoldenexAppPreferences {
        return preferences
            .toBuilder()
            .setFcmToken(fcmToken)
            .build()
    }

}
