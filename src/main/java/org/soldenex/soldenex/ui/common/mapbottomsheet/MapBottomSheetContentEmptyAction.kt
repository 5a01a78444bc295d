/*
 * A private callback object that does nothing when invoked and returns Unit.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

private object MapBottomSheetContentEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
