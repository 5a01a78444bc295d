/*
 * Forwards each preferences value's fcmToken downstream; values that are not
 * SoldenexAppPreferences fail the cast with ClassCastException.
 */
package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.FlowCollector

import org.soldenex.soldenex.SoldenexAppPreferences

class DatastorePreferencesFcmTokenCollector<T>(private val downstream: FlowCollector<String>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as SoldenexAppPreferences).fcmToken)
    }
}
