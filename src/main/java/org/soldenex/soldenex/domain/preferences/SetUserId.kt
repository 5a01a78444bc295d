package org.soldenex.soldenex.domain.preferences

import org.soldenex.soldenex.SoldenexAppPreferences

/**
 * The Long id is stored as given.
 */
internal class SetUserId(private val userId: Long) {
    suspend operator fun invoke(preferences: SoldenexAppPreferences): SoldenexAppPreferences {
        return preferences.toBuilder().setUserId(userId).build()
    }
}
