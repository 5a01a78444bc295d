/*
 * Shows four fixed items: Home, Measure, Activities and Profile. The bar itself tracks which item
 * is highlighted, starting at Home. A click first moves the highlight and then calls
 * navigateToPage with the item's destination id; the highlight is never read back from navigation.
 * The count only ever affects the Profile item, as a badge and as its accessibility state
 * description.
 */
package org.soldenex.soldenex.ui

import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import org.soldenex.soldenex.ui.theme.gray50
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.mintGreen

/**
 * Bottom bar of the four top-level pages. Selecting an item hands its destination to
 * [navigateToPage]; a positive [notificationCount] shows as a badge on the profile item, from
 * where the notifications page opens.
 */
@Composable
fun SoldenexBottomNavigationBar(
    navigateToPage: (Int) -> Unit,
    notificationCount: Int
) {
    val items = listOf(
        NavigationItem.Home,
        NavigationItem.Measure,
        NavigationItem.Activities,
        NavigationItem.Profile
    )
    // rememberSaveable keeps the highlighted destination across recreation such as rotation,
    // rather than falling back to Home.
    var selectedDestination by rememberSaveable { mutableIntStateOf(NavigationItem.Home.destinationId) }

    NavigationBar(containerColor = Color.White) {
        items.forEach { item ->
            NavigationBarItem(
                selected = selectedDestination == item.destinationId,
                onClick = {
                    selectedDestination = item.destinationId
                    navigateToPage(item.destinationId)
                },
                icon = {
                    if (item == NavigationItem.Profile && notificationCount > 0) {
                        // With notificationCount 3 the badge reads 3; at 0 or below, the plain
                        // icon in the else branch is drawn instead.
                        BadgedBox(badge = { Badge { Text(notificationCount.toString()) } }) {
                            // contentDescription is null because the label text already names the
                            // item.
                            Icon(painterResource(item.iconId), contentDescription = null)
                        }
                    } else {
                        Icon(painterResource(item.iconId), contentDescription = null)
                    }
                },
                label = { Text(stringResource(item.labelId)) },
                // The item clears its icon's semantics, badge included, so the count is told here.
                modifier = Modifier.semantics {
                    // Uses the same condition as the badge, so the spoken state matches it: a
                    // count of 12 is read as 12, and no state is set when there is no badge.
                    if (item == NavigationItem.Profile && notificationCount > 0) {
                        stateDescription = notificationCount.toString()
                    }
                },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = green100,
                    selectedTextColor = green100,
                    indicatorColor = mintGreen,
                    unselectedIconColor = gray50,
                    unselectedTextColor = gray50
                )
            )
        }
    }
}
