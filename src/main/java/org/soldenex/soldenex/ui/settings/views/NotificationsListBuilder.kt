/*
 * Fills a lazy list with one card per notification in the screen state, each framed by 4 dp
 * spacers. Title and body are translated into the state's current language, and the body is split
 * into display text and a URL. The card's mark-as-read, link and delete callbacks are sent back as
 * screen events.
 */
package org.soldenex.soldenex.ui.settings.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.ui.settings.NotificationScreenEvent
import org.soldenex.soldenex.ui.settings.NotificationScreenState
import org.soldenex.soldenex.util.getTranslation
import org.soldenex.soldenex.util.splitTextAndUrl

internal class NotificationsListBuilder(
    private val state: NotificationScreenState,
    private val fragment: NotificationsFragment,
    private val event: (NotificationScreenEvent) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // Read once per invoke; count, contentType and itemContent all index this same list, so
        // indexes stay within its size.
        val notifications = state.notifications
        // Without keys, items are identified by position, so removing a notification shifts the
        // identity of later items. splitTextAndUrl must return at least two entries: index 0
        // becomes the card text and index 1 its URL, and a shorter result throws.
        listScope.items(
            count = notifications.size,
            key = null,
            // Items share a single, untyped content type
            contentType = { index ->
                notifications[index]
                null
            },
            itemContent = { index ->
                val item = notifications[index]
                val paddingTop = Modifier.fillMaxWidth().height(4.dp)
                Spacer(modifier = paddingTop)
                val title =
                    getTranslation(item.notificationData.title, state.currentLanguage)
                val body = splitTextAndUrl(
                    getTranslation(
                        item.notificationData.body,
                        state.currentLanguage
                    )
                )[0]
                val url = splitTextAndUrl(
                    getTranslation(
                        item.notificationData.body,
                        state.currentLanguage
                    )
                )[1]
                val isRead = item.isRead
                fragment.NotificationCard(
                    title,
                    body,
                    url,
                    isRead,
                    { event(NotificationScreenEvent.OnMarkAsReadClicked(item.id)) },
                    { event(NotificationScreenEvent.OnUrlClicked(it)) },
                    { event(NotificationScreenEvent.OnDeleteNotificationClicked(item)) }
                )
                val paddingBottom = Modifier.fillMaxWidth().height(4.dp)
                Spacer(modifier = paddingBottom)
            }
        )
    }
}
