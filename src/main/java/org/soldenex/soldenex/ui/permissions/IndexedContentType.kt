package org.soldenex.soldenex.ui.permissions

class IndexedContentType(private val items: List<String>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is looked up, but no content type is assigned.
        items[index]
        // A null content type puts every row in one shared reuse pool.
        return null
    }
}
