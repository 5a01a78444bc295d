/*
 * Sends OnHideOtpChannelBottomSheet to the handler to close the passcode channel picker sheet.
 */
package org.soldenex.soldenex.ui.authentication.registration

internal class HideOtpChannelBottomSheetAction(private val event: (RegistrationEvent) -> Unit) : () -> Unit {
    override fun invoke() = event(RegistrationEvent.OnHideOtpChannelBottomSheet)
}
