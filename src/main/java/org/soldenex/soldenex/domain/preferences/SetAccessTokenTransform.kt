/*
 * Suspending preferences transform returning the given preferences rebuilt with the access token
 * set to the given string, all other fields carried over.
 */
package org.soldenex.soldenex.domain.preferences

import org.soldenex.soldenex.SoldenexAppPreferences

internal class SetAccessTokenTransform(
    private val accessToken: String
) : suspend (SoldenexAppPreferences) -> SoldenexAppPreferences {
    override suspend fun invoke(preferences: SoldenexAppPreferences): SoldenexAppPreferences {
        return preferences
            .toBuilder()
            .setAccessToken(accessToken)
            .build()
    }
}
