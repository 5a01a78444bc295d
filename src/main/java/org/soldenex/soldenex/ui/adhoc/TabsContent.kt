/*
 * Draws one Material tab per entry in tabs, and the pager is the only source of selection. A tab
 * is selected and shown in bold only while its index equals the pager's current page. A click
 * scrolls the pager rather than setting any selection state directly. Each tab's title and icon
 * come from resource ids and are resolved during composition.
 */
package org.soldenex.soldenex.ui.adhoc

import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

@ExperimentalPagerApi
@Composable
internal fun TabsContent(
    tabs: List<AdHocScreenTab>,
    pagerState: PagerState,
    scope: CoroutineScope
) {

    // The list index is also the page index, so tabs must be in the same order as the pager's
    // pages. For example, the third tab (index 2) is selected when currentPage is 2.
    tabs.forEachIndexed { index, tab ->
        Tab(
            selected = pagerState.currentPage == index,
            onClick = {
                scope.launch {
                    // The scroll runs in the caller's scope because the animation suspends. The
                    // highlight moves once the pager's current page changes.
                    pagerState.animateScrollToPage(index)
                }
            },
            text = {
                Text(
                    text = stringResource(tab.title),
                    style = TextStyle(
                        color = green100,
                        fontSize = 12.sp,
                        fontWeight = if (pagerState.currentPage == index) FontWeight.Bold else FontWeight.Normal,
                        fontFamily = quicksand,
                        textAlign = TextAlign.Center,
                    )
                )
            },
            icon = {
                Icon(
                    painter = painterResource(tab.icon),
                    contentDescription = null,
                    modifier = Modifier.size(ButtonDefaults.IconSize)
                )
            }
        )
    }
}
