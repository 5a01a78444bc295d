/*
 * Maps a preferences flow to access-token strings: each collect wraps the downstream collector in
 * AccessTokenMapCollector, which converts every upstream emission.
 */
package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.soldenex.soldenex.SoldenexAppPreferences

class AccessTokenFlow(
    private val upstream: Flow<SoldenexAppPreferences>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(AccessTokenMapCollector(collector))
    }
}
