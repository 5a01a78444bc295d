/*
 * Fills a lazy column from paged activities. With no items, it shows a single
 * unfinished-or-completed placeholder item and stops. Otherwise it adds one card row per item,
 * then a blank spacer at the bottom.
 */
package org.soldenex.soldenex.ui.dashboard.activities

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey

/**
 * Height in dp of the blank spacer added after the last card.
 */
private const val LIST_PADDING = 100

/**
 * Auto-Extracted from [GuideFragment.AllActivitiesPanel]
 */
internal class AllActivitiesLazyListContent(
    private val allActivities: LazyPagingItems<ActivityProgress>,
    private val fragment: GuideFragment,
    private val event: (ActivitiesScreenEvent) -> Unit,
    private val state: ActivitiesScreenState,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        with(lazyColumn) {
            // itemCount is zero both before the first page arrives and when the source is empty,
            // so both cases show the placeholder. The early return means no spacer is added.
            if (allActivities.itemCount <= 0) {
                item {
                    unfinishedOrCompletedItem()
                }
                return
            }

            // Keys come from activityId, so rows keep their identity when pages shift. itemKey
            // uses an index-based key for unloaded placeholders.
            items(
                allActivities.itemCount,
                key = allActivities.itemKey(ActivityIdKeySelector),
                contentType = allActivities.itemContentType()
            ) {
                // A new row renderer is built for each item on each composition and invoked at
                // once with this item scope and index.
                ActivityItemContent(
                    fragment = fragment,
                    event = event,
                    state = state,
                    allActivities = allActivities
                ).invoke(this, it)
            }

            item {
                Spacer(modifier = Modifier.height(LIST_PADDING.dp))
            }
        }
    }
}
