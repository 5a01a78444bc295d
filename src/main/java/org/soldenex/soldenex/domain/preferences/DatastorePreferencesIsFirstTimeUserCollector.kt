/*
 * Emits the isFirstTimeUser flag of each incoming value; the generic T is cast unchecked, so
 * non-preferences values throw ClassCastException.
 */
package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.FlowCollector

import org.soldenex.soldenex.SoldenexAppPreferences

class DatastorePreferencesIsFirstTimeUserCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as SoldenexAppPreferences).isFirstTimeUser)
    }
}
