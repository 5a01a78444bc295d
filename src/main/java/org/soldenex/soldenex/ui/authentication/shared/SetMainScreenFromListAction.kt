/*
 * Sets the shared currentScreen state to MAIN, the same write SetMainScreenAction makes; readers
 * of that state then recompose.
 */
package org.soldenex.soldenex.ui.authentication.shared

import androidx.compose.runtime.MutableState

internal class SetMainScreenFromListAction(
    private val currentScreen: MutableState<BottomSheetScreen>
) : Function0<Unit> {
    override fun invoke() {
        currentScreen.value = BottomSheetScreen.MAIN
    }
}
