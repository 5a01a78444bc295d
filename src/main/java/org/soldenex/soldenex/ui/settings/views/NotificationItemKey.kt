/*
 * Adapts a key function of position and notification into the position-only lookup that lazy lists
 * expect.
 */
package org.soldenex.soldenex.ui.settings.views

import org.soldenex.soldenex.db.models.NotificationEntity

private class NotificationItemKey(
    private val key: (Int, NotificationEntity) -> Any,
    private val items: List<NotificationEntity>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // Throws for an index outside items.
        val item = items[index]
        return key(index, item)
    }
}
