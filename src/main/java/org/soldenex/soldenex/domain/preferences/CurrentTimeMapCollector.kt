/*
 * Turns each preferences snapshot into a localized time string and passes it to the wrapped
 * collector.
 */
package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.FlowCollector

import org.soldenex.soldenex.SoldenexAppPreferences
import org.soldenex.soldenex.util.DateTimeUtil

class CurrentTimeMapCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<SoldenexAppPreferences> {
    override suspend fun emit(value: SoldenexAppPreferences) {
        val currentTime = value.currentTime
        val currentLanguage = value.currentLanguage
        // Both inputs come from one snapshot, so the time and language always match within a
        // single emission.
        val localizedTime = DateTimeUtil.getLocalizedTimestampFromISO(currentTime, currentLanguage)
        collector.emit(localizedTime)
    }
}
