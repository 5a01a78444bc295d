/*
 * Shows an unread card with a link and no-op callbacks in the editor preview, by creating a
 * NotificationsFragment and calling its NotificationCard member.
 */
package org.soldenex.soldenex.ui.settings.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(backgroundColor = 0xFFFFFF, showBackground = true)
@Composable
private fun NotificationCardPreview() =
    NotificationsFragment().NotificationCard(
        title = "a",
        details = "asa",
        url = "https://www.google.com",
        onMarkAsRead = {  },
        onDeleteNotification = { },
        isRead = false,
        onUrlClicked = {}
    )
