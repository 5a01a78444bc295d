/*
 * Renders one pager page by picking one of three content composables and wiring its start callback
 * back to the fragment. Each page gets the shared event callback plus its own effect flow and
 * state. When a page's content signals a start, the callback here either launches tree measurement
 * through the fragment's tmViewModel or navigates to the activity summary screen. These callbacks
 * read the fragment's view models and navigation controller when they run, not when this class is
 * built.
 */
package org.soldenex.soldenex.ui.adhoc

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.google.accompanist.pager.PagerScope
import kotlinx.coroutines.flow.SharedFlow
import org.soldenex.soldenex.R
import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson
import org.soldenex.soldenex.util.initTreeMeasurementActivity

internal class PagerPageContent(
    private val event: (Any) -> Unit,
    private val treeSurveyEffect: SharedFlow<AdHocTreeSurveyEffect>,
    private val treeSurveyState: AdHocTreeSurveyState,
    private val landSurveyEffect: SharedFlow<AdHocLandSurveyEffect>,
    private val landSurveyState: AdHocLandSurveyState,
    private val oneTreeEffect: SharedFlow<AdHocOneTreeEffect>,
    private val oneTreeState: AdHocOneTreeState,
    private val fragment: StartAdHocActivityFragment
) {

    // Pages: 0 = whole field, 1 = land survey, 2 = one tree; any other page shows nothing.
    @Composable
    fun PagerScope.invoke(page: Int) {
        when (page) {
            // Starts tree measurement for the effect's activity, looking up the forest inventory
            // id from that activity's id.
            0 -> WholeFieldContent(
                event = event,
                treeSurveyEffect = treeSurveyEffect,
                treeSurveyState = treeSurveyState,
                onStartSurvey = { effect ->
                    fragment.initTreeMeasurementActivity(
                        fragment.tmViewModel,
                        effect.entityAndJson,
                        fragment.viewModel.getForestInventoryId(effect.entityAndJson.entity.activityId)
                    )
                }
            )
            // Navigates to the summary screen, passing the effect's activityJsonId under the key
            // activityJsonId.
            1 -> LandSurveyContent(
                event = event,
                landSurveyEffect = landSurveyEffect,
                landSurveyState = landSurveyState,
                onStartLandSurvey = {
                    fragment.findNavController().navigate(
                        R.id.activitySummaryFragment,
                        bundleOf("activityJsonId" to it.activityJsonId)
                    )
                }
            )
            // Pairs the effect's activity with its incomplete ad hoc record; the !! throws if no
            // record is found, and null is passed for the forest inventory id.
            2 -> OneTreeContent(
                event = event,
                oneTreeEffect = oneTreeEffect,
                oneTreeState = oneTreeState,
                onStartOneTreeActivity = { effect ->
                    fragment.initTreeMeasurementActivity(
                        fragment.tmViewModel,
                        ActivityEntityAndJson(
                            fragment.viewModel.getIncompleteAdHocActivityRecord(effect.activity)!!,
                            effect.activity
                        ),
                        null
                    )
                }
            )
        }
    }
}
