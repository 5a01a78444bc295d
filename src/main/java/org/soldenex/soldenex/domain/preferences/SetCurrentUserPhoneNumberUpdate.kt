package org.soldenex.soldenex.domain.preferences

import org.soldenex.soldenex.SoldenexAppPreferences

/**
 * Captures a phone number string, and each invocation returns the incoming preferences rebuilt by
 * their builder with the current user phone number set to that value.
 */
internal class SetCurrentUserPhoneNumberUpdate(
    private val phoneNumber: String,
) : suspend (SoldenexAppPreferences) -> SoldenexAppPreferences {
    override suspend fun invoke(preferences: SoldenexAppPreferences): SoldenexAppPreferences {
        return preferences
            .toBuilder()
            .setCurrentUserPhoneNumber(phoneNumber)
            .build()
    }
}
