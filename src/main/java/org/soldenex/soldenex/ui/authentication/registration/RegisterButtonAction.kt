package org.soldenex.soldenex.ui.authentication.registration

import org.soldenex.soldenex.util.RemoteConfigHelper

/**
 * Sends exactly one event per click, chosen by a remote config flag read at click time.
 */
internal class RegisterButtonAction(private val event: (RegistrationEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        // When remote config enables it, the user picks the passcode channel before registering
        if (RemoteConfigHelper.getBoolean("passcode_channel_selection_enabled")) {
            event(RegistrationEvent.OnShowOtpChannelBottomSheet)
        } else {
            // Registration starts directly only when channel selection is off.
            event(RegistrationEvent.OnRegisterButtonClicked)
        }
    }
}
