/*
 * Builds a lazy-list key by position: takes the country at index, which throws if out of range,
 * and passes both index and country to the supplied key function.
 */
package org.soldenex.soldenex.ui.authentication.shared

import org.soldenex.soldenex.models.Country

internal class LocationIndexedKey(
    private val key: Function2<Int, Country, Any>,
    private val items: List<Country>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        val countryResult = items[index]
        return key(
            index,
            countryResult
        )
    }
}
