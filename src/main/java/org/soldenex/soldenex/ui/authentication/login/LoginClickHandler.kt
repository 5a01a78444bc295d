/*
 * On each login click, either opens the OTP channel bottom sheet or logs in directly, depending on
 * a remote config flag.
 */
package org.soldenex.soldenex.ui.authentication.login

import org.soldenex.soldenex.util.RemoteConfigHelper

internal class LoginClickHandler(
    private val event: (LoginEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The flag is read on every click, not once at construction.
        if (RemoteConfigHelper.getBoolean("passcode_channel_selection_enabled")) {
            event(LoginEvent.OnShowOtpChannelBottomSheet)
        } else {
            event(LoginEvent.OnLoginClicked)
        }
    }
}
