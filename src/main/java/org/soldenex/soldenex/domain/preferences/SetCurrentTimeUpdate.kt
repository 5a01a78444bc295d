/*
 * Holds a time string and, when invoked as a suspend transform, rebuilds the given preferences
 * through their builder with the current time set to it.
 */
package org.soldenex.soldenex.domain.preferences

import org.soldenex.soldenex.SoldenexAppPreferences

internal class SetCurrentTimeUpdate(
    private val time: String,
) : suspend (SoldenexAppPreferences) -> SoldenexAppPreferences {
    override suspend fun invoke(preferences: SoldenexAppPreferences): SoldenexAppPreferences {
        return preferences
            .toBuilder()
            .setCurrentTime(time)
            .build()
    }
}
