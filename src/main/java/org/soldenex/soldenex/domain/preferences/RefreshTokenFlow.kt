package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.soldenex.soldenex.SoldenexAppPreferences

/**
 * Collection wrapper to transform the `SoldenexAppPreferences` from DataStore into just the refresh token
 */
internal class RefreshTokenFlow(private val upstream: Flow<SoldenexAppPreferences>) : Flow<String> {
    /**
     * Each call starts a new upstream collection, so every collector receives its own sequence of
     * refresh token values.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(RefreshTokenCollector(collector))
    }
}
