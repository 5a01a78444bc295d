package org.soldenex.soldenex.ui.permissions

import androidx.compose.foundation.lazy.LazyListScope

private class PermissionReasonsList(private val data: PermissionRequestData) : LazyListScope.() -> Unit {
    override fun invoke(scope: LazyListScope) {
        val items = data.permissionReasons
        scope.items(
            count = items.size,
            key = null,
            contentType = IndexedContentType(items),
            itemContent = IndexedItemContent(items)
        )
    }
}
