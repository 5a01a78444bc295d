/*
 * Acts as a suspend preferences transform that returns the input rebuilt through its builder with
 * the queue-uploaded-before flag set to the captured Boolean.
 */
package org.soldenex.soldenex.domain.preferences

import org.soldenex.soldenex.SoldenexAppPreferences

internal class SetQueueUploadedBeforeUpdate(
    private val status: Boolean,
) : suspend (SoldenexAppPreferences) -> SoldenexAppPreferences {
    override suspend fun invoke(preferences: SoldenexAppPreferences): SoldenexAppPreferences {
        return preferences
            .toBuilder()
            .setQueueUploadedBefore(status)
            .build()
    }
}
