/*
 * Captures an integer version and, used as a suspend transform, returns the received preferences
 * rebuilt by their builder with the minimum supported version set.
 */
package org.soldenex.soldenex.domain.preferences

import org.soldenex.soldenex.SoldenexAppPreferences

internal class SetMinimumSupportedVersionUpdate(
    private val version: Int,
) : suspend (SoldenexAppPreferences) -> SoldenexAppPreferences {
    override suspend fun invoke(preferences: SoldenexAppPreferences): SoldenexAppPreferences {
        return preferences
            .toBuilder()
            .setMinimumSupportedVersion(version)
            .build()
    }
}
