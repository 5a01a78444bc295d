/*
 * Writes each emitted activity list into the view model's land survey state, replacing only the
 * activities and keeping the selected language.
 */
package org.soldenex.soldenex.ui.adhoc

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import org.soldenex.soldenex.db.models.ActivityJsonEntity

private class LandSurveyActivitiesCollector(
    private val model: AdHocActivityViewModel,
) : FlowCollector<List<ActivityJsonEntity>> {
    override suspend fun emit(value: List<ActivityJsonEntity>) {
        // update applies the copy atomically, retrying if another writer changes the state
        // meanwhile.
        model._landSurveyState.update { it.copy(activities = value) }
    }
}
