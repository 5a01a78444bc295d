/*
 * Approves every sheet value change, so the sheet may move to any state.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens

import androidx.compose.material3.SheetValue

internal object SheetStateConfirmValueChange : (SheetValue) -> Boolean {
    override fun invoke(value: SheetValue): Boolean = true
}
