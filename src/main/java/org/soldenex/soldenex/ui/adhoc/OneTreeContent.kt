/*
 * Shows the single-tree measurement screen: a heading, then either an empty-state banner or a
 * scrolling list of one-tree activity cards. On entering composition it asks, through the event
 * callback, for all one-tree activities and the selected language. Tapping a card sends an
 * OnStartOneTreeActivity event. A separate collector on the effect flow hands each
 * OnStartOneTreeActivityEffect to onStartOneTreeActivity, so starting an activity runs as effect
 * handling rather than from the card's click.
 */
package org.soldenex.soldenex.ui.adhoc

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.NoActivitiesBanner
import org.soldenex.soldenex.ui.common.SoldenexHeading
import org.soldenex.soldenex.ui.theme.gray2
import org.soldenex.soldenex.ui.theme.quicksand

@Composable
fun OneTreeContent(
    event: (Any) -> Unit,
    oneTreeEffect: SharedFlow<AdHocOneTreeEffect>,
    oneTreeState: AdHocOneTreeState,
    onStartOneTreeActivity: suspend (
        AdHocOneTreeEffect.OnStartOneTreeActivityEffect
    ) -> Unit
) {
    // This scope is tied to this composable, so any start call launched in it is cancelled when
    // the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // The key is the constant null, so this block runs once each time the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(null) {
        event(AdHocOneTreeEvent.OnGetAllOneTreeActivities)
        event(AdHocOneTreeEvent.OnGetSelectedLanguage)
    }

    // The collector is keyed on the flow instance; if a different flow is passed in, this
    // collection is cancelled and a new one starts.
    LaunchedEffect(oneTreeEffect) {
        oneTreeEffect.collectLatest { effect ->
            if (effect is AdHocOneTreeEffect.OnStartOneTreeActivityEffect) {
                // collectLatest cancels its block when the next effect arrives. Launching in the
                // outer scope keeps an in-progress start from being cancelled by a later emission.
                coroutineScope.launch {
                    onStartOneTreeActivity(effect)
                }
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
    ) {
        SoldenexHeading(
            text = stringResource(id = R.string.text_measure_single_tree),
            modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp)
        )

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
        )

        // One Tree Tile
        if (oneTreeState.activities.isEmpty()) {
            // An empty activity list shows this centred gray text in place of the list.
            NoActivitiesBanner(
                text = stringResource(id = R.string.no_one_tree_available),
                textStyle = TextStyle(
                    color = gray2,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = quicksand,
                    textAlign = TextAlign.Center,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp),
            )
        } else {
            LazyColumn {
                // The index is unused. Every card, including the first, gets a 12dp spacer above
                // it, which adds to the 24dp gap under the heading.
                itemsIndexed(oneTreeState.activities) { _, activity ->
                    Spacer(modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(12.dp))

                    // Each card receives the whole screen state. Its start action only sends an
                    // event carrying this card's activity.
                    OneTreeActivityCard(
                        activity = activity,
                        oneTreeState = oneTreeState,
                        onStartActivity = {
                            event(
                                AdHocOneTreeEvent.OnStartOneTreeActivity(
                                    activity,
                                )
                            )
                        },
                    )
                }
            }
        }
    }
}
