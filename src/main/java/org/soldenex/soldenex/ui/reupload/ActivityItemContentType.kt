package org.soldenex.soldenex.ui.reupload

import org.soldenex.soldenex.db.models.ActivityEntity

class ActivityItemContentType(
    private val items: List<ActivityEntity>
) : (Int) -> Any? {
    // No content type is set; the item is only looked up.
    override fun invoke(index: Int): Any? {
        // Still throws if the index is outside items.
        items[index]
        return null
    }
}
