/*
 * Exposes fcmToken as a cold String flow: each collect call re-runs upstream collection with the
 * caller wrapped by the token collector.
 */
package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.soldenex.soldenex.SoldenexAppPreferences

class DatastorePreferencesFcmTokenFlow(private val upstream: Flow<SoldenexAppPreferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(DatastorePreferencesFcmTokenCollector(collector))
    }
}
