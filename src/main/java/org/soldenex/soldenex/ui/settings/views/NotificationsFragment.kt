/*
 * Shows the user's notifications in a fragment whose whole view is a Compose tree, with screen
 * state read from a view model shared with the host activity. State goes from the view model into
 * NotificationsScreen, which shows either an empty placeholder or a lazy list of cards. User
 * actions go back through one event callback built around the same view model. One-shot effects
 * arrive on a SharedFlow and are collected in a coroutine tied to the composition.
 */
package org.soldenex.soldenex.ui.settings.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.SharedFlow
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.SoldenexNavBar
import org.soldenex.soldenex.ui.common.SoldenexSubHeading
import org.soldenex.soldenex.ui.settings.NotificationScreenEffect
import org.soldenex.soldenex.ui.settings.NotificationScreenEvent
import org.soldenex.soldenex.ui.settings.NotificationScreenState
import org.soldenex.soldenex.ui.settings.viewmodel.NotificationsViewModel
import org.soldenex.soldenex.ui.theme.gray2

class NotificationsFragment : Fragment() {
    /**
     * Scoped to the activity, so any fragment of the same activity that asks for this view model
     * gets the same instance, and its state outlives this fragment's view.
     */
    private val viewModel: NotificationsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle owner is destroyed rather than
        // when the view detaches from its window, so the composition ends with the fragment's
        // view.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            // Collection pauses while the lifecycle is below STARTED, and each new value
            // recomposes the screen below with the latest state.
            val state = viewModel.notificationsState.collectAsStateWithLifecycle()
            NotificationsScreen(
                state = state.value,
                effect = viewModel.notificationsEffect,
                event = NotificationEventHandler(viewModel)
            )
        }
    }

    @Composable
    fun NotificationsScreen(
        state: NotificationScreenState,
        effect: SharedFlow<NotificationScreenEffect>,
        event: (NotificationScreenEvent) -> Unit
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        val uriHandler = LocalUriHandler.current

        // Keyed on the lifecycle owner, so its setup is disposed and run again only when the owner
        // changes, not on each recomposition.
        DisposableEffect(lifecycleOwner, effect = NotificationsLifecycleEffect(lifecycleOwner, event))
        // Restarts the collecting coroutine whenever the effect flow or the lifecycle instance
        // changes, and cancels it when the screen leaves the composition.
        LaunchedEffect(effect, lifecycleOwner.lifecycle) {
            observeNotificationEffects(lifecycleOwner, effect, this@NotificationsFragment, uriHandler)
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Remembered per event callback, so the back action keeps its identity across
            // recompositions until a different callback is passed in.
            val onBackClick = remember(event) { NotificationsNavigateUp(event) }
            SoldenexNavBar(
                showActionIcon = false,
                title = ComposableSingletonsNotificationsFragmentKt.notificationsTitle,
                backNavIcon = R.drawable.ic_arrow_back_16,
                iconSize = 24.dp,
                iconColor = Color.Black,
                navigateUp = onBackClick,
                doAction = NotificationsNoOpAction
            )
            // An empty list shows the placeholder instead of an empty scrolling column, and a
            // single item is enough to switch to the list.
            if (state.notifications.isEmpty()) {
                NoNotificationsContainer()
            } else {
                NotificationsListContainer(state, event)
            }
        }
    }

    @Composable
    fun NoNotificationsContainer() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null content description marks the icon as decorative for accessibility
                // services, so the text below it describes the empty state.
                Icon(
                    modifier = Modifier.size(40.dp),
                    painter = painterResource(id = R.drawable.ic_notifications_off),
                    contentDescription = null,
                    tint = gray2
                )
                Spacer(modifier = Modifier.height(8.dp))
                SoldenexSubHeading(
                    modifier = Modifier,
                    text = stringResource(R.string.you_have_no_recent_notifications)
                )
            }
        }
    }

    @Composable
    fun NotificationsListContainer(
        state: NotificationScreenState,
        event: (NotificationScreenEvent) -> Unit
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            // The builder is invoked with this LazyListScope as its receiver, so the items it adds
            // land in this column.
            NotificationsListBuilder(state, this@NotificationsFragment, event).invoke(this)
        }
    }

    @Composable
    fun NotificationCard(
        title: String,
        details: String,
        url: String,
        isRead: Boolean,
        onMarkAsRead: () -> Unit,
        onUrlClicked: (String) -> Unit,
        onDeleteNotification: () -> Unit
    ) {
        // The padding comes before the surface's own shape and shadow, so the 18dp on each side
        // insets the whole card from the screen edges rather than padding its content.
        Surface(
            modifier = Modifier.padding(horizontal = 18.dp),
            shape = RoundedCornerShape(8.dp),
            elevation = 2.dp
        ) {
            // Layout of the title, details, link and actions is left to NotificationCardContent,
            // and this wrapper supplies only the card's shape and 2dp elevation.
            NotificationCardContent(
                details = details,
                url = url,
                onUrlClicked = onUrlClicked,
                isRead = isRead,
                onMarkAsRead = onMarkAsRead,
                onDeleteNotification = onDeleteNotification,
                title = title
            )
        }
    }

    @Preview(showBackground = true)
    @Composable
    fun NotificationCardPreview() {
        // Renders one unread card with long details text so that text wrapping can be checked, and
        // no callback has any effect here.
        NotificationCard(
            title = "This is a Sample text for Notifications Title",
            details =
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmo tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea",
            url = "https://tinyurl.com/2ubvhf97",
            isRead = false,
            onMarkAsRead = EmptyAction,
            onDeleteNotification = NotificationsNoOpAction,
            onUrlClicked = {}
        )
    }

    /**
     * newInstance takes no arguments, so every fragment made this way starts the same and gets its
     * data only from the shared view model.
     */
    companion object {
        @JvmStatic
        fun newInstance() = NotificationsFragment()
    }
}
