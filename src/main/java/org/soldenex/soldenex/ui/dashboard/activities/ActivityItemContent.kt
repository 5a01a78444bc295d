/*
 * Renders one row of the paged activity list by passing the item at the given index, with the
 * shared event callback and screen state, to the fragment's GuideCardSection composable.
 */
package org.soldenex.soldenex.ui.dashboard.activities

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

/**
 * Auto-Extracted from [GuideFragment.AllActivitiesPanel]
 */
internal class ActivityItemContent(
    private val fragment: GuideFragment,
    private val event: (ActivitiesScreenEvent) -> Unit,
    private val state: ActivitiesScreenState,
    private val allActivities: LazyPagingItems<ActivityProgress>,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Indexing LazyPagingItems may return null for a placeholder not yet loaded, and it tells
        // paging to load around that index.
        fragment.GuideCardSection(
            modifier = Modifier.fillMaxWidth(),
            event = event,
            state = state,
            progress = allActivities[index]
        )
    }
}
