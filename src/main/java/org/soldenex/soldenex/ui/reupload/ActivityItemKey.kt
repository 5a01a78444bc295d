/*
 * Maps an index to a key by handing the index and its entity to the key function.
 */
package org.soldenex.soldenex.ui.reupload

import org.soldenex.soldenex.db.models.ActivityEntity

class ActivityItemKey(
    private val key: (Int, ActivityEntity) -> Any,
    private val items: List<ActivityEntity>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
