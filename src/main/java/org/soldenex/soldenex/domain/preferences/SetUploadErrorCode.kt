/*
 * Returns a rebuilt copy of the preferences whose upload error code is replaced by the captured
 * Int.
 */
package org.soldenex.soldenex.domain.preferences

import org.soldenex.soldenex.SoldenexAppPreferences

internal class SetUploadErrorCode(private val errorCode: Int) {
    suspend operator fun invoke(preferences: SoldenexAppPreferences): SoldenexAppPreferences {
        return preferences.toBuilder().setUploadErrorCode(errorCode).build()
    }
}
