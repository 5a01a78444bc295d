/*
 * Shows the user's profile screen in a Hilt-injected fragment whose view is a ComposeView. State
 * flows one way: the view model's profileState is collected with lifecycle awareness and passed to
 * ProfileScreen. ProfileScreen splits it among the identity, notifications, offline maps, status
 * and activity sections. User actions travel back as ProfileEvent values through one event
 * function backed by ProfileEventForwarder. One-shot effects from the view model's SharedFlow are
 * collected inside ProfileScreen, and click helpers such as ProfileScreenSettingsClick are built
 * with that event function and invoked at once.
 */
package org.soldenex.soldenex.ui.dashboard.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mapbox.common.TileRegion
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.SoldenexBadge
import org.soldenex.soldenex.ui.common.SoldenexNavBar
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.gray10
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * The Hilt entry point annotation lets this fragment receive injection, so viewModels() below can
 * use the default view model factory that Hilt supplies.
 */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {
    /**
     * Created lazily on first access, which happens inside setContent, and scoped to this fragment
     * by viewModels(), so the same instance is kept across configuration changes.
     */
    private val profileViewModel: ProfileViewModel by viewModels()

    companion object {
        // @JvmStatic lets Java callers reach newInstance as a static method.
        @JvmStatic
        fun newInstance(): ProfileFragment {
            // No arguments Bundle is set, so the fragment takes all its data from the view model.
            return ProfileFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code rather than inflated, so inflater, container and
        // savedInstanceState go unused.
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Everything the fragment shows is declared inside this content lambda, which
            // recomposes whenever profileState changes.
            setContent {
                // collectAsStateWithLifecycle collects only while the lifecycle is at least
                // STARTED, so updates pause in the background and the latest value is shown on
                // return.
                val profileState by profileViewModel.profileState.collectAsStateWithLifecycle()
                // A new ProfileEventForwarder is built on each run of this block and passed as the
                // event function, so it must be callable as (ProfileEvent) -> Unit.
                ProfileScreen(
                    state = profileState,
                    effect = profileViewModel.profileEffect,
                    event = ProfileEventForwarder(profileViewModel))
            }
        }
    }

    @Composable
    fun ProfileScreen(
        state: ProfileState, effect: SharedFlow<ProfileEffect>, event: (event: ProfileEvent) -> Unit
    ) {
        val context = LocalContext.current
        val lifeCycleOwner = LocalLifecycleOwner.current
        // The key is the constant null, so the initial load runs once when ProfileScreen enters
        // composition, and again only if it leaves and re-enters, as when the view is recreated.
        LaunchedEffect(key1 = null, block = { loadProfileScreenData(event) })
        // Keyed on the effect flow and the lifecycle, so collection restarts if either instance
        // changes.
        LaunchedEffect(key1 = effect, key2 = lifeCycleOwner.lifecycle, block = {
            ProfileScreenLifecycleEffect(lifeCycleOwner, effect, this@ProfileFragment, event, context).collect()
        })
        // The nav bar sits outside the scrolling column, so it stays fixed while the sections
        // below scroll.
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // TopAppBar
            SoldenexNavBar(
                showNavIcon = false,
                title = { },
                navigateUp = { },
                actionIcon = R.drawable.ic_settings,
                doAction = {
                    ProfileScreenSettingsClick(event)()
                }
            )
            // All sections share this one scroll state, so the whole list scrolls as a single
            // column on a white background.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .background(Color.White)
            ) {
                // Each section is separated by 14dp, and a 32dp spacer ends the list so the last
                // card clears the bottom edge.
                Spacer(modifier = Modifier.height(14.dp))
                // Only the two strings and the event function are passed, not the whole state, so
                // this card recomposes only when heading or subHeading change.
                UserIdentityCard(
                    heading = state.heading,
                    subheading = state.subHeading,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    event
                )
                Spacer(modifier = Modifier.height(14.dp))
                // Every section gets the same 16dp start and end padding so their edges line up.
                NotificationsSection(state, event, modifier = Modifier.padding(start = 16.dp, end = 16.dp))
                Spacer(modifier = Modifier.height(14.dp))
                OfflineMapsSection(state, event, modifier = Modifier.padding(start = 16.dp, end = 16.dp))
                Spacer(modifier = Modifier.height(14.dp))
                // This section receives neither state nor event, so it always shows the same
                // static title and description.
                MySoldenexSection(modifier = Modifier.padding(start = 16.dp, end = 16.dp))
                Spacer(modifier = Modifier.height(14.dp))
                // AppStatusCard only reads state, while ActivityStatusCard also gets the event
                // function and can send events.
                AppStatusCard(state, modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp))
                Spacer(Modifier.height(14.dp))
                ActivityStatusCard(
                    state, event, modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp)
                )
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }

    @Composable
    fun UserIdentityCard(
        heading: String, subheading: String, modifier: Modifier,
        event: (event: ProfileEvent) -> Unit
    ) {
        // onClick is empty, so a tap does nothing while a long press builds a
        // UserIdentityCardLongClick with the event function and invokes it.
        Card(
            modifier = modifier.combinedClickable(
                onClick = {
                },
                onLongClick = {
                    UserIdentityCardLongClick(event)()
                }
            ),
            shape = RoundedCornerShape(12.dp),
            backgroundColor = Color(0xFFE8F5F1)
        ) {
            UserIdentityCardContent(heading, subheading)
        }
    }

    @Composable
    fun NotificationsSection(
        state: ProfileState, event: (event: ProfileEvent) -> Unit, modifier: Modifier
    ) {
        Column(
            modifier = modifier
        ) {
            Spacer(
                modifier = Modifier
                    .height(8.dp)
                    .fillMaxWidth()
            )
            // The whole row is the tap target, not just the arrow icon, so a tap anywhere on the
            // title line sends the navigation click.
            Row(modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    NotificationsNavigationClick(event)()
                }, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.notifications),
                                color = green100,
                                fontFamily = quicksand,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.h5
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            // The badge appears only for a count above zero. A count of 0 or less
                            // hides it, and a count of 3 shows the text "3" in an 18dp red circle.
                            if(state.notificationsCount > 0) {
                                SoldenexBadge(
                                    modifier = Modifier.size(18.dp), text = state.notificationsCount.toString(),
                                    backgroundColor = Color.Red, textColor = Color.White,
                                )
                            }

                        }
                        // With a null contentDescription, accessibility services skip the arrow,
                        // and the row's title text describes the action.
                        Icon(
                            painter = painterResource(R.drawable.ic_arrow_forward),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = green100
                        )

            }
            Text(
                text = stringResource(R.string.read_soldenex_updates_and_communications_easily),
                color = gray10, fontFamily = quicksand, fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.body2
            )
        }
    }

    @Composable
    fun OfflineMapsSection(
        state: ProfileState, event: (event: ProfileEvent) -> Unit, modifier: Modifier
    ) {
        Column(
            modifier = modifier
        ) {
            Spacer(
                modifier = Modifier
                    .height(8.dp)
                    .fillMaxWidth()
            )
            // Follows the same clickable-row pattern as the notifications section, invoking
            // OfflineMapsNavigateAction with the event function.
            Row(modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    OfflineMapsNavigateAction(event)()
                }, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.offline_maps),
                    color = green100,
                    fontFamily = quicksand,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h5
                )
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_forward),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = green100
                )
            }
            Text(
                text = stringResource(R.string.download_offline_maps_info),
                color = gray10, fontFamily = quicksand, fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.body2
            )
            // One card per region of the tile store; its delete sends that region's id.
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // An empty availableOfflineMaps list renders no cards, leaving only the title and
                // description. No keys are given, so items are tracked by position.
                items(state.availableOfflineMaps) { region ->
                    OfflineMapCard(modifier = Modifier.width(100.dp).padding(vertical = 8.dp), region = region, event = event)
                }
            }
        }
    }

    @Composable
    fun MySoldenexSection(
        modifier: Modifier
    ) {
        Column(
            modifier = modifier
        ) {
            Spacer(
                modifier = Modifier
                    .height(8.dp)
                    .fillMaxWidth()
            )
            // The inner Row and trailing Spacer match the notifications header's layout, so the
            // title sits at the same position without a badge.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.my_soldenex),
                        color = green100,
                        fontFamily = quicksand,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.h5
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }

            }
            Text(
                text = stringResource(R.string.what_is_needed_to_be_done),
                color = gray10, fontFamily = quicksand, fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.body2
            )
        }
    }

    /**
     * Each card receives the region object itself and the shared event function, so its content
     * can read region data and send events about that region.
     */
    @Composable
    fun OfflineMapCard(
        modifier: Modifier, region: TileRegion,
        event: (ProfileEvent) -> Unit
    ) {
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(8.dp)
        ) {
            // A content object is built for this region and invoked inside the Card's content
            // scope, so its composable output is drawn within the card.
            OfflineMapCardContent(region, event).invoke()
        }
    }



    @Composable
    fun AppStatusCard(state: ProfileState, modifier: Modifier = Modifier) {
        // Uses 16dp corners and 4dp elevation, the same as ActivityStatusCard, so both status
        // cards look alike.
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(16.dp),
            elevation = 4.dp
        ) {
            // The content reads the whole state, so any state change can recompose this card.
            AppStatusCardContent(state)
        }
    }

    @Composable
    fun ActivityStatusCard(
        state: ProfileState, event: (ProfileEvent) -> Unit,
        modifier: Modifier
    ) {
        // Unlike AppStatusCard, this card's content receives the event function, so its controls
        // can send events to the view model.
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(16.dp),
            elevation = 4.dp
        ) {
            ActivityStatusCardContent(state, event)
        }
    }

    /**
     * The preview passes an empty MutableSharedFlow and a no-op event function. The effect
     * collector never gets a value, and the initial load sends its events nowhere.
     */
    @Preview(device = Devices.PIXEL_6, showBackground = true)
    @Composable
    fun ProfileScreenPreview() {
        MaterialTheme {
            ProfileScreen(
                state = ProfileState(
                    heading = "Sample User",
                    subHeading = "+10000000000",
                    itemsToSync = 4,
                    syncInProgress = true,
                    refreshInProgress = true,
                    dateOfLastRefresh = "12/OCT/2025"
                ), MutableSharedFlow(), event = {}
            )
        }
    }

    @Preview(device = Devices.PIXEL_6, showBackground = true)
    @Composable
    fun SyncStatusCardPreview() {
        MaterialTheme {
            // The preview sets items to sync, sync and refresh in progress, and a last refresh
            // date, so the card renders its busy state.
            AppStatusCard(
                state = ProfileState(
                    itemsToSync = 4,
                    syncInProgress = true,
                    refreshInProgress = true,
                    dateOfLastRefresh = "12/OCT/2025"
                ),
                modifier = Modifier
            )
        }
    }

    @Preview(device = Devices.PIXEL_6, showBackground = true)
    @Composable
    fun RefreshActivitiesCardPreview() {
        MaterialTheme {
            // The preview uses a default ProfileState, so it shows the card with every field at
            // its default value.
            ActivityStatusCard(
                state = ProfileState(), event = {}, modifier = Modifier
            )
        }
    }
}
