/*
 * Renders one page of the guide screen's pager by choosing a panel composable on the fragment from
 * the page index. The same event callback, screen state and paged activity lists are held once and
 * handed to whichever panel is shown.
 */
package org.soldenex.soldenex.ui.dashboard.activities

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.google.accompanist.pager.PagerScope

class GuideScreenPageContent(
    private val fragment: GuideFragment,
    private val event: (ActivitiesScreenEvent) -> Unit,
    private val state: ActivitiesScreenState,
    private val unfinishedActivities: LazyPagingItems<ActivityProgress>,
    private val allActivities: LazyPagingItems<ActivityProgress>
) {
    // Page 0 lists the unfinished activities, page 1 all activities; other pages stay empty.
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        if (page == 0) {
            // Both panels share one event callback and state, so events from either page reach the
            // same handler.
            fragment.UnfinishedActivitiesPanel(
                event = event,
                state = state,
                unfinishedActivities = unfinishedActivities
            )
        } else if (page == 1) {
            fragment.AllActivitiesPanel(
                event = event,
                state = state,
                allActivities = allActivities
            )
        }
    }
}
