/*
 * A private function that maps a tree index to itself unchanged.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

private object TreeIndexKeyOne : (Int) -> Int {
    override fun invoke(index: Int): Int = index
}
