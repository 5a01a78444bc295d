/*
 * Wraps a list of notification id strings in one object.
 */
package org.soldenex.soldenex.network.models

data class NotificationIds(
    val ids: List<String>
)
