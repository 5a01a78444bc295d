package org.soldenex.soldenex.ui.authentication.shared

import org.soldenex.soldenex.models.Country

/**
 * Returning null leaves every row in the same default content type.
 */
internal class LanguageIndexedContentType(
    private val items: List<Country>
) : Function1<Int, Any?> {
    /**
     * An index outside items throws before null is returned.
     */
    override fun invoke(index: Int): Any? {
        // Items share no content type; the lookup only touches the index
        items[index]
        return null
    }
}
