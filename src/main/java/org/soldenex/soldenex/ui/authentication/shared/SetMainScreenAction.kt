/*
 * Sets the shared currentScreen state to MAIN when invoked; composables that read that state then
 * recompose.
 */
package org.soldenex.soldenex.ui.authentication.shared

import androidx.compose.runtime.MutableState

internal class SetMainScreenAction(
    private val currentScreen: MutableState<BottomSheetScreen>
) : Function0<Unit> {
    override fun invoke() {
        currentScreen.value = BottomSheetScreen.MAIN
    }
}
