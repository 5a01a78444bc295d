/*
 * Draws a Material tab row tied to an Accompanist PagerState and hands that same state to
 * caller-supplied content, so tabs and pages move together. SoldenexTabLayout remembers one
 * PagerState, draws the row through SoldenexTabs, and then calls content with the tab count and
 * the state. A tab tap animates the shared state to that tab's page. When the pager is swiped,
 * currentPage changes, and the row reads it to choose the selected tab, the indicator position and
 * each label's style.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState

import kotlinx.coroutines.launch

import org.soldenex.soldenex.ui.dashboard.activities.SoldenexTab
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * Colours default to white on green100. Content gets the state that drives the tabs, so a pager it
 * builds from these arguments stays in step with the row.
 */
@ExperimentalPagerApi
@Composable
fun SoldenexTabLayout(
    tabs: List<SoldenexTab>,
    tabIndicatorColor: Color = Color.White,
    tabSelectedTextColor: Color = Color.White,
    tabDefaultTextColor: Color = Color.White,
    tabBackgroundColor: Color = green100,
    content: @Composable (Int, PagerState) -> Unit
) {
    val state = rememberPagerState()
    SoldenexTabs(
        tabs,
        state,
        tabIndicatorColor,
        tabSelectedTextColor,
        tabDefaultTextColor,
        tabBackgroundColor
    )
    // Content receives the tab count as the page count, so page indices match tab indices. With
    // three tabs, pages run 0 to 2, and tapping tab 2 scrolls to the last page.
    content(tabs.size, state);
}

@ExperimentalPagerApi
@Composable
fun SoldenexTabs(
    tabs: List<SoldenexTab>,
    pagerState: PagerState,
    tabIndicatorColor: Color,
    tabSelectedTextColor: Color,
    tabDefaultTextColor: Color,
    tabBackgroundColor: Color
) {
    // This scope is bound to this composable, which lets a click handler launch the suspending
    // scroll.
    val coroutineScope = rememberCoroutineScope()
    // pagerTabIndicatorOffset follows the pager's scroll offset, so the indicator slides during a
    // swipe instead of jumping when currentPage changes.
    TabRow(selectedTabIndex = pagerState.currentPage,
        backgroundColor = tabBackgroundColor,
        indicator = { pos ->
            TabRowDefaults.Indicator(
                modifier = Modifier.pagerTabIndicatorOffset(pagerState, pos),
                height = 2.dp,
                color = tabIndicatorColor
            )
        },
        tabs = {
            tabs.forEachIndexed { index, tab ->
                Tab(selected = pagerState.currentPage == index,
                    onClick = {
                        coroutineScope.launch {
                            // Runs in the scope remembered by this composable, because
                            // animateScrollToPage suspends. The animation is cancelled if
                            // SoldenexTabs leaves the composition, and a second tap starts another
                            // launch that moves the pager to the newer index.
                            pagerState.animateScrollToPage(index);
                        }
                    },
                    text = {
                        Text(
                            text = stringResource(tab.title),
                            style = TextStyle(
                                color = if (pagerState.currentPage == index) tabSelectedTextColor else tabDefaultTextColor,
                                fontSize = 14.sp,
                                fontWeight = if (pagerState.currentPage == index) FontWeight.Bold else FontWeight.Normal,
                                fontFamily = quicksand
                            )
                        )
                    },
                    icon = {
                        tab.icon?.let {
                            // The icon slot stays empty when tab.icon is null. The icon carries no
                            // content description, and the tab's text gives its label.
                            Icon(
                                painterResource(
                                    id = it
                                ),
                                contentDescription = null,
                                modifier = Modifier.size(ButtonDefaults.IconSize)
                            )
                        }
                    })
            }
        })
}
