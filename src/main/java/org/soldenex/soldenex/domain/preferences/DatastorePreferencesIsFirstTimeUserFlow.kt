/*
 * Narrows the preferences flow to the isFirstTimeUser Boolean; collect suspends until upstream
 * completes, forwarding each value as it arrives.
 */
package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.soldenex.soldenex.SoldenexAppPreferences

class DatastorePreferencesIsFirstTimeUserFlow(private val upstream: Flow<SoldenexAppPreferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(DatastorePreferencesIsFirstTimeUserCollector(collector))
    }
}
