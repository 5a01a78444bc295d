/*
 * Holds a Boolean status, and each invocation rebuilds the incoming preferences through their
 * builder with the offline-info-dismissed field set to that captured value.
 */
package org.soldenex.soldenex.domain.preferences

import org.soldenex.soldenex.SoldenexAppPreferences

internal class SetOfflineInfoDismissedUpdate(
    private val status: Boolean,
) : suspend (SoldenexAppPreferences) -> SoldenexAppPreferences {
    override suspend fun invoke(preferences: SoldenexAppPreferences): SoldenexAppPreferences {
        return preferences
            .toBuilder()
            .setOfflineInfoDismissed(status)
            .build()
    }
}
