package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.FlowCollector

import org.soldenex.soldenex.SoldenexAppPreferences

internal class UsernameFlowCollector<T>(
    private val collector: FlowCollector<String>,
    private val datastorePreferences: DatastorePreferences
) :
    FlowCollector<T> {
    /**
     * The cast throws ClassCastException if the upstream flow emits anything other than
     * SoldenexAppPreferences, failing collection.
     */
    override suspend fun emit(value: T) {
        val usernameString = (value as SoldenexAppPreferences).username
        // The raw stored username goes through parseUsername before downstream sees it, so
        // collectors never get the unparsed value.
        val username = datastorePreferences.parseUsername(usernameString)
        collector.emit(username)
    }
}
