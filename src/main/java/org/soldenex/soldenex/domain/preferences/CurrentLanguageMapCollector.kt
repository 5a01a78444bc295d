/*
 * Forwards only the currentLanguage field of each preferences snapshot to the wrapped collector,
 * suspending until that collector finishes handling it.
 */
package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.FlowCollector

import org.soldenex.soldenex.SoldenexAppPreferences

class CurrentLanguageMapCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<SoldenexAppPreferences> {
    override suspend fun emit(value: SoldenexAppPreferences) {
        collector.emit(value.currentLanguage)
    }
}
