/*
 * Maps the preferences flow to localized last-sync timestamp strings; nothing runs until collect,
 * which re-collects upstream through a new collector each time.
 */
package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.soldenex.soldenex.SoldenexAppPreferences

class DatastorePreferencesDateOfLastSyncFlow(private val upstream: Flow<SoldenexAppPreferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(DatastorePreferencesDateOfLastSyncCollector(collector))
    }
}
