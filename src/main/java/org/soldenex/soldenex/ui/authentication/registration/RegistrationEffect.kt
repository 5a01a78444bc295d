/*
 * Lists the one-off outcomes the registration screen can be told to perform: navigate up, to OTP
 * or to login, show a toast, or show or hide a loading dialog.
 */
package org.soldenex.soldenex.ui.authentication.registration

import org.soldenex.soldenex.util.StringResolver

sealed class RegistrationEffect {
    object NavigateUpEffect : RegistrationEffect()
    object NavigateToOtpEffect : RegistrationEffect()
    object NavigateToLoginEffect : RegistrationEffect()
    data class ShowToastEffect(val message: StringResolver) : RegistrationEffect()
    object ShowLoadingDialogEffect: RegistrationEffect()
    object HideLoadingDialogEffect: RegistrationEffect()
}
