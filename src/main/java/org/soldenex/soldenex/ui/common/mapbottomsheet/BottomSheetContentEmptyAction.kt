/*
 * A callback object whose invocation does nothing and returns Unit.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

private object BottomSheetContentEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
