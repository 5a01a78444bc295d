package org.soldenex.soldenex.domain.preferences

import org.soldenex.soldenex.SoldenexAppPreferences

/**
 * Acts as a suspend preferences transform that rebuilds the received preferences through their
 * builder with the date of last sync set to the captured string.
 */
internal class SetDateOfLastSyncUpdate(
    private val date: String,
) : suspend (SoldenexAppPreferences) -> SoldenexAppPreferences {
    override suspend fun invoke(preferences: SoldenexAppPreferences): SoldenexAppPreferences {
        return preferences
            .toBuilder()
            .setDateOfLastSync(date)
            .build()
    }

}
