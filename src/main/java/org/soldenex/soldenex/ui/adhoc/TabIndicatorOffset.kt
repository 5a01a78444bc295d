/*
 * Adapts a pager state into the tab row's indicator lambda, so the library places the indicator
 * over the tab matching the pager's current page and scroll position.
 */
package org.soldenex.soldenex.ui.adhoc

import androidx.compose.material.TabPosition
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset

@ExperimentalPagerApi
internal class TabIndicatorOffset(
    private val pagerState: PagerState
): (List<TabPosition>) -> Modifier {

    override fun invoke(pos: List<TabPosition>): Modifier {
        return Modifier.pagerTabIndicatorOffset(
            pagerState = pagerState,
            tabPositions = pos
        )
    }
}
