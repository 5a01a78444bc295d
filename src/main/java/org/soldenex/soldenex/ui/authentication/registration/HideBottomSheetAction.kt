/*
 * Reports a bottom sheet dismissal by sending OnHideBottomSheet to the handler.
 */
package org.soldenex.soldenex.ui.authentication.registration

internal class HideBottomSheetAction(private val event: (RegistrationEvent) -> Unit) : () -> Unit {
    override fun invoke() = event(RegistrationEvent.OnHideBottomSheet)
}
