/*
 * Sealed hierarchy of login effects; only the toast case carries data, a StringResolver, while the
 * navigation, phone-verification and loading-dialog cases are singleton objects.
 */
package org.soldenex.soldenex.ui.authentication.login

import org.soldenex.soldenex.util.StringResolver

sealed class LoginEffect {
    data class ShowToastEffect(val string: StringResolver) : LoginEffect()
    object NavigateUpEffect : LoginEffect()
    object NavigateToRegistrationEffect : LoginEffect()
    object NavigateToOtpEffect : LoginEffect()
    object VerifyPhoneEffect : LoginEffect()

    object ShowLoadingDialogEffect : LoginEffect()
    object HideLoadingDialogEffect : LoginEffect()
}
