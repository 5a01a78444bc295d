/*
 * Turns a no-argument callback into an OnShowBottomSheet event for the given event sink.
 */
package org.soldenex.soldenex.ui.authentication.login

private class BottomSheetOpenHandler(
    private val event: (LoginEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        event(LoginEvent.OnShowBottomSheet)
    }
}
