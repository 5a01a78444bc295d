/*
 * Asks for the bottom sheet to open by sending OnShowBottomSheet.
 */
package org.soldenex.soldenex.ui.authentication.registration

internal class ShowBottomSheetAction(private val event: (RegistrationEvent) -> Unit) : () -> Unit {
    override fun invoke() = event(RegistrationEvent.OnShowBottomSheet)
}
