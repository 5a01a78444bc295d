/*
 * Adds one lazy-list row for each string in data.permissionReasons, and draws each row with
 * IndexedItemContent.
 */
package org.soldenex.soldenex.ui.permissions

import androidx.compose.foundation.lazy.LazyListScope

internal class PermissionReasonsList(private val data: PermissionRequestData) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val items = data.permissionReasons
        scope.items(
            count = items.size,
            key = null,
            contentType = IndexedContentType(items),
            itemContent = { index -> IndexedItemContent(items).invoke(this, index) }
        )
    }
}
