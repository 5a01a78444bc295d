/*
 * Captures a refresh token string and, when invoked as a suspend transform, returns the given
 * preferences rebuilt by their builder with that token set.
 */
package org.soldenex.soldenex.domain.preferences

import org.soldenex.soldenex.SoldenexAppPreferences

internal class SetRefreshTokenUpdate(
    private val refreshToken: String,
) : suspend (SoldenexAppPreferences) -> SoldenexAppPreferences {
    override suspend fun invoke(preferences: SoldenexAppPreferences): SoldenexAppPreferences {
        return preferences
            .toBuilder()
            .setRefreshToken(refreshToken)
            .build()
    }
}
