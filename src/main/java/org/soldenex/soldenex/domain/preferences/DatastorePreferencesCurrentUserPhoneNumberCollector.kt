package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.FlowCollector

import org.soldenex.soldenex.SoldenexAppPreferences

/**
 * Maps each emitted preferences value to its currentUserPhoneNumber; a non-SoldenexAppPreferences
 * value throws ClassCastException.
 */
class DatastorePreferencesCurrentUserPhoneNumberCollector<T>(private val downstream: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as SoldenexAppPreferences).currentUserPhoneNumber)
    }
}
