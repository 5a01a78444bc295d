package org.soldenex.soldenex.domain.preferences

import org.soldenex.soldenex.SoldenexAppPreferences

/**
 * Holds a Boolean flag and, when invoked as a suspend transform, returns the given preferences
 * rebuilt by their builder with the first-time-user field set.
 */
internal class SetIsFirstTimeUserUpdate(
    private val isFirstTime: Boolean,
) : suspend (SoldenexAppPreferences) -> SoldenexAppPreferences {
    override suspend fun invoke(preferences: SoldenexAppPreferences): SoldenexAppPreferences {
        return preferences
            .toBuilder()
            .setIsFirstTimeUser(isFirstTime)
            .build()
    }
}
