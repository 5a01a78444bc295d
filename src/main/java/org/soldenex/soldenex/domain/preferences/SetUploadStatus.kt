/*
 * Rebuilds the preferences with the upload status flag set to the captured Boolean.
 */
package org.soldenex.soldenex.domain.preferences

import org.soldenex.soldenex.SoldenexAppPreferences

internal class SetUploadStatus(private val status: Boolean) {
    suspend operator fun invoke(preferences: SoldenexAppPreferences): SoldenexAppPreferences {
        return preferences.toBuilder().setUploadStatus(status).build()
    }
}
