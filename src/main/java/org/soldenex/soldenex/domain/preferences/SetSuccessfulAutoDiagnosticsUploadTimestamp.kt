/*
 * Returns a rebuilt copy of the preferences whose auto-diagnostics upload timestamp holds the
 * captured Timestamp as a string.
 */
package org.soldenex.soldenex.domain.preferences

import java.sql.Timestamp

import org.soldenex.soldenex.SoldenexAppPreferences

internal class SetSuccessfulAutoDiagnosticsUploadTimestamp(private val timestamp: Timestamp) {
    suspend operator fun invoke(preferences: SoldenexAppPreferences): SoldenexAppPreferences {
        // Timestamp.toString produces the JDBC escape format, which readers must parse.
        return preferences.toBuilder()
            .setSuccessfulAutoDiagnosticsUploadTimestamp(timestamp.toString())
            .build()
    }
}
