package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.FlowCollector

import org.soldenex.soldenex.SoldenexAppPreferences

/**
 * Forwards deviceInfoNeedStatus unchanged; the cast throws if the emitted value is not
 * SoldenexAppPreferences.
 */
class DatastorePreferencesDeviceInfoNeedStatusCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as SoldenexAppPreferences).deviceInfoNeedStatus)
    }
}
