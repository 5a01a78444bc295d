/*
 * Keys location rows by the country name alone and ignores the index, so names must be unique
 * within the list.
 */
package org.soldenex.soldenex.ui.authentication.shared

import org.soldenex.soldenex.models.Country

internal object LocationItemKey : Function2<Int, Country, Any> {
    override fun invoke(
        index: Int,
        countryResult: Country
    ): Any {
        return countryResult.name
    }
}
