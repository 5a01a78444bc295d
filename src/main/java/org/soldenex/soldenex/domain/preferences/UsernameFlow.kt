/*
 * Adapts an untyped upstream flow to Flow<String>; each collection hands upstream values to
 * UsernameFlowCollector, which parses the username through the given DatastorePreferences.
 */
package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UsernameFlow(
    private val flow: Flow<*>,
    private val datastorePreferences: DatastorePreferences
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(
            UsernameFlowCollector(
                collector,
                datastorePreferences
            )
        )
    }
}
