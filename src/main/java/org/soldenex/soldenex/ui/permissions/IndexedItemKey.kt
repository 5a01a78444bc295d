/*
 * Adapts a key function that takes the index and the item into an index-only key lookup.
 */
package org.soldenex.soldenex.ui.permissions

class IndexedItemKey(
    private val key: (index: Int, item: String) -> Any,
    private val items: List<String>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
