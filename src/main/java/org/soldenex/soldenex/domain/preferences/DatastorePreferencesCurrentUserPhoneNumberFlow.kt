/*
 * Narrows the preferences flow to the current user's phone number; each collect call subscribes to
 * upstream again, wrapping the caller's collector.
 */
package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.soldenex.soldenex.SoldenexAppPreferences

class DatastorePreferencesCurrentUserPhoneNumberFlow(private val upstream: Flow<SoldenexAppPreferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(DatastorePreferencesCurrentUserPhoneNumberCollector(collector))
    }
}
