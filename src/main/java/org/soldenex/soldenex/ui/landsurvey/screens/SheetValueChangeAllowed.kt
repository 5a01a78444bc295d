package org.soldenex.soldenex.ui.landsurvey.screens

import androidx.compose.material3.SheetValue

/**
 * Sheet value-change check that accepts every requested SheetValue, so no transition is blocked.
 */
object SheetValueChangeAllowed : (SheetValue) -> Boolean {
    override fun invoke(it: SheetValue): Boolean {
        return true
    }
}
