/*
 * Suspending preferences transform returning the given preferences rebuilt with the current
 * language set to the given string, all other fields carried over unchanged.
 */
package org.soldenex.soldenex.domain.preferences

import org.soldenex.soldenex.SoldenexAppPreferences

internal class SetCurrentLanguageTransform(
    private val currentLanguage: String
) : suspend (SoldenexAppPreferences) -> SoldenexAppPreferences {
    override suspend fun invoke(preferences: SoldenexAppPreferences): SoldenexAppPreferences {
        return preferences
            .toBuilder()
            .setCurrentLanguage(currentLanguage)
            .build()
    }
}
