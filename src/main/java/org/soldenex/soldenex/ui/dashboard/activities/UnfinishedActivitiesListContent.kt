/*
 * Fills a lazy list with the unfinished activities. When the paged list has items, it adds one
 * guide card per item followed by a spacer; when it has none, it adds a single unfinishedItem
 * entry instead.
 */
package org.soldenex.soldenex.ui.dashboard.activities

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey

class UnfinishedActivitiesListContent(
    private val unfinishedActivities: LazyPagingItems<ActivityProgress>,
    private val fragment: GuideFragment,
    private val event: (ActivitiesScreenEvent) -> Unit,
    private val state: ActivitiesScreenState
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        if (unfinishedActivities.itemCount > 0) {
            // Cards are keyed by activity id, so a card keeps its state when items move; duplicate
            // ids would make the lazy list throw.
            lazyListScope.items(
                count = unfinishedActivities.itemCount,
                key = unfinishedActivities.itemKey { it.activityAndJson.entity.activityId },
                contentType = unfinishedActivities.itemContentType()
            ) { index ->
                fragment.GuideCardSection(
                    modifier = Modifier.fillMaxWidth(),
                    event = event,
                    state = state,
                    progress = unfinishedActivities[index]
                )
            }
            // The spacer is added only after the cards, never on its own.
            lazyListScope.item(
                content = spacerAfterUnfinished
            )
        } else {
            lazyListScope.item(
                content = unfinishedItem
            )
        }
    }
}
