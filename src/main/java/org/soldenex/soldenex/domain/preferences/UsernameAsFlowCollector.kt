package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.FlowCollector

import org.soldenex.soldenex.SoldenexAppPreferences

internal class UsernameAsFlowCollector<T>(
    private val collector: FlowCollector<String>,
    private val datastorePreferences: DatastorePreferences
) :
    FlowCollector<T> {
    /**
     * Any upstream value that is not SoldenexAppPreferences makes this cast throw and ends the flow
     * with that exception.
     */
    override suspend fun emit(value: T) {
        val usernameString = (value as SoldenexAppPreferences).username
        // Only the parsed result is emitted; the stored string stays unchanged.
        val username = datastorePreferences.parseUsername(usernameString)
        collector.emit(username)
    }
}
