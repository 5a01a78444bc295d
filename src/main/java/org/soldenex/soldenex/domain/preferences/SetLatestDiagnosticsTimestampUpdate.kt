/*
 * Acts as a suspend preferences transform that stores a diagnostics timestamp as text, rebuilding
 * the input preferences through their builder with that value set.
 */
package org.soldenex.soldenex.domain.preferences

import java.sql.Timestamp

import org.soldenex.soldenex.SoldenexAppPreferences

internal class SetLatestDiagnosticsTimestampUpdate(
    private val timestamp: Timestamp,
) : suspend (SoldenexAppPreferences) -> SoldenexAppPreferences {
    override suspend fun invoke(preferences: SoldenexAppPreferences): SoldenexAppPreferences {
        // The string form comes from java.sql.Timestamp.toString, which yields the JDBC escape
        // layout of date, time and fractional seconds.
        return preferences
            .toBuilder()
            .setLatestDiagnosticsTimestamp(timestamp.toString())
            .build()
    }
}
