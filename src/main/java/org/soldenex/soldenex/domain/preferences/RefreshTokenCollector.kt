package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.FlowCollector
import org.soldenex.soldenex.SoldenexAppPreferences

/**
 * Collection wrapper to transform the `SoldenexAppPreferences` from DataStore into just the refresh token, which is a
 * String.
 */
internal class RefreshTokenCollector(private val collector: FlowCollector<String>) :
    FlowCollector<SoldenexAppPreferences> {
    /**
     * The token string is forwarded unchanged, without emptiness checks, so an empty value reaches
     * collectors like any other.
     */
    override suspend fun emit(value: SoldenexAppPreferences) {
        collector.emit(value.refreshToken)
    }
}
