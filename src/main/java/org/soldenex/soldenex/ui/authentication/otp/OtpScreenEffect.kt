/*
 * Lists the one-time actions the OTP screen asks its UI to perform: showing a toast, navigating,
 * and showing or hiding the loading and resending indicators.
 */
package org.soldenex.soldenex.ui.authentication.otp

import org.soldenex.soldenex.util.StringResolver

sealed class OtpScreenEffect {
    /**
     * Toast text is held as a StringResolver instead of plain text.
     */
    data class ShowToastEffect(val string: StringResolver) : OtpScreenEffect()
    object NavigateUpEffect : OtpScreenEffect()
    object ShowLoadingDialogEffect : OtpScreenEffect()
    object HideLoadingDialogEffect : OtpScreenEffect()
    object ShowResendingOtpEffect : OtpScreenEffect()
    object HideResendingOtpEffect : OtpScreenEffect()
    object NavigateToHomeEffect : OtpScreenEffect()
}
