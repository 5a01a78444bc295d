/*
 * Narrows the preferences flow to its deviceInfoNeedStatus Boolean; every collect wraps the caller
 * in a new collector and re-collects upstream.
 */
package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.soldenex.soldenex.SoldenexAppPreferences

class DatastorePreferencesDeviceInfoNeedStatusFlow(private val upstream: Flow<SoldenexAppPreferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(DatastorePreferencesDeviceInfoNeedStatusCollector(collector))
    }
}
