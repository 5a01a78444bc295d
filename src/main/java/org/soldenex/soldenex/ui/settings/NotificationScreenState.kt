/*
 * Immutable notification screen state that starts with an empty list and an empty language.
 */
package org.soldenex.soldenex.ui.settings

import org.soldenex.soldenex.db.models.NotificationEntity

data class NotificationScreenState(
    val notifications: List<NotificationEntity> = listOf(),
    val currentLanguage: String = ""
)
