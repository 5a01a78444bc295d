/*
 * Rebuilds the preferences with the total-bytes-to-sync count replaced by the captured value.
 */
package org.soldenex.soldenex.domain.preferences

import org.soldenex.soldenex.SoldenexAppPreferences

internal class SetTotalBytesToSync(private val bytes: Int) {
    suspend operator fun invoke(preferences: SoldenexAppPreferences): SoldenexAppPreferences {
        return preferences.toBuilder().setTotalBytesToSync(bytes).build()
    }
}
