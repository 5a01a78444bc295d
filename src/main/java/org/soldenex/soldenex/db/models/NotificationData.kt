/*
 * Notification payload whose title and body are string maps, with createdAt kept as raw text.
 */
package org.soldenex.soldenex.db.models

data class NotificationData(
    val title: Map<String, String>,
    val body: Map<String, String>,
    val clickAction: String,
    val createdAt: String
)
