/*
 * Fills a lazy list with a leading 16dp gap, then up to three cards for the tree survey, land
 * survey and one-tree counts read from HomeScreenState. The cards always come in that order. Each
 * card is emitted only when its count is above zero, and it shares its list item with a trailing
 * 4dp gap. Resuming any of the cards reads the same message string from the fragment and asks it
 * to navigate to the guide page with it.
 */
package org.soldenex.soldenex.ui.dashboard.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.UnfinishedActivityCard

internal class UnfinishedActivitiesItems(
    private val state: HomeScreenState,
    private val fragment: HomeFragment
) :
    (LazyListScope) -> Unit
{
    override fun invoke(lazyRow: LazyListScope) {
        // The 16dp gap is its own item, so it is emitted even when no card is shown.
        lazyRow.item {
            Spacer(modifier = Modifier.width(16.dp))
        }

        // A count of zero or less hides this card. The three checks are independent, so any subset
        // of cards can appear, for example only land survey when the other two counts are 0.
        if (state.treeSurveyCount > 0) {
            lazyRow.item {
                val title = stringResource(id = R.string.tree_survey)
                UnfinishedActivityCard(
                    imageResId = R.drawable.ic_whole_field,
                    count = state.treeSurveyCount,
                    title = title,
                    onResume = {
                        val message = fragment.getString(R.string.message_not_yet_implemented)
                        fragment.navigateToPage(R.id.guideFragment, message)
                    }
                )
                // This 4dp gap sits in the same item as the card, so it appears and disappears
                // together with the card.
                Spacer(modifier = Modifier.width(4.dp))
            }
        }
        if (state.landSurveyCount > 0) {
            lazyRow.item {
                val title = stringResource(id = R.string.text_land_survey)
                UnfinishedActivityCard(
                    imageResId = R.drawable.ic_land_survey,
                    count = state.landSurveyCount,
                    title = title,
                    onResume = {
                        val message = fragment.getString(R.string.message_not_yet_implemented)
                        fragment.navigateToPage(R.id.guideFragment, message)
                    }
                )
                Spacer(modifier = Modifier.width(4.dp))
            }
        }

        if (state.oneTreeCount > 0) {
            lazyRow.item {
                val title = stringResource(R.string.text_one_tree)
                UnfinishedActivityCard(
                    imageResId = R.drawable.ic_one_tree,
                    count = state.oneTreeCount,
                    title = title,
                    onResume = {
                        val message = fragment.getString(R.string.message_not_yet_implemented)
                        fragment.navigateToPage(R.id.guideFragment, message)
                    }
                )
                Spacer(modifier = Modifier.width(4.dp))
            }
        }
    }
}
