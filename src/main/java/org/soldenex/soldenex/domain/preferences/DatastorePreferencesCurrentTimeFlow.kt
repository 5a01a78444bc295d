/*
 * Exposes the preferences flow as a String flow; each collect call re-collects upstream with the
 * caller wrapped in CurrentTimeMapCollector.
 */
package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.soldenex.soldenex.SoldenexAppPreferences

class DatastorePreferencesCurrentTimeFlow(private val upstream: Flow<SoldenexAppPreferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(CurrentTimeMapCollector(collector))
    }
}
