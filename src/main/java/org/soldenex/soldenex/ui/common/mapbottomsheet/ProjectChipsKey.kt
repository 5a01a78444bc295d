/*
 * Key provider for the project chip list that passes each index and its project to the supplied
 * key function.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

internal class ProjectChipsKey(
    private val key: (index: Int, item: Project) -> Any,
    private val items: List<Project>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(index, item)
    }
}
