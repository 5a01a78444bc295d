/*
 * Returns a rebuilt copy of the preferences with the upload-acknowledged flag set to the captured
 * status.
 */
package org.soldenex.soldenex.domain.preferences

import org.soldenex.soldenex.SoldenexAppPreferences

internal class SetSuccessfulUploadAcknowledged(private val status: Boolean) {
    suspend operator fun invoke(preferences: SoldenexAppPreferences): SoldenexAppPreferences {
        // Only the returned copy carries the change.
        return preferences.toBuilder().setSuccessfulUploadAcknowledged(status).build()
    }
}
