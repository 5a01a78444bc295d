/*
 * Content-type provider for the project chip list that returns null for every index.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

internal class ProjectChipsContentType(private val items: List<Project>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }
}
