/*
 * A private action, visible only in this file, that does nothing when invoked.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

private object TreeDetailsNoOp : () -> Unit {
    override fun invoke() = Unit
}
