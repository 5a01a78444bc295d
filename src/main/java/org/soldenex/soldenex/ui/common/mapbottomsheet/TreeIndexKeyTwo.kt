/*
 * A private identity function on an index, behaving exactly like TreeIndexKeyOne.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

private object TreeIndexKeyTwo : (Int) -> Int {
    override fun invoke(index: Int): Int = index
}
