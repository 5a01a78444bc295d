/*
 * Pairs a notification's click action with translations that may be null.
 */
package org.soldenex.soldenex.network.models

data class NotificationData(
    val clickAction: String,
    val translations: NotificationTranslations?,
)
