/*
 * Sets the shared currentScreen state to LANGUAGE when invoked; composables that read that state
 * then recompose.
 */
package org.soldenex.soldenex.ui.authentication.shared

import androidx.compose.runtime.MutableState

internal class SetLanguageScreenAction(
    private val currentScreen: MutableState<BottomSheetScreen>
) : Function0<Unit> {
    override fun invoke() {
        currentScreen.value = BottomSheetScreen.LANGUAGE
    }
}
