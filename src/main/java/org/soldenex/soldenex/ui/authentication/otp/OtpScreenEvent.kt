/*
 * Lists the user actions and internal signals the OTP screen handles, covering code entry, the
 * privacy dialog, requesting and resending codes, loading and resending indicators, navigation and
 * the countdown finishing.
 */
package org.soldenex.soldenex.ui.authentication.otp

sealed class OtpScreenEvent {
    data class OnOtpChanged(val otp: String, val authType: String) : OtpScreenEvent()
    object OnPrivacyPolicyClicked : OtpScreenEvent()
    object OnHideGDPRConditionsClicked : OtpScreenEvent()
    object OnGetCurrentPhoneNumber : OtpScreenEvent()
    object OnNavigateUp : OtpScreenEvent()
    /**
     * Both request events carry the delivery channel as a free-form string, the same form that
     * RequestOtpUseCase passes to the repository.
     */
    data class OnRequestOtp(val otpChannel: String) : OtpScreenEvent()
    object OnShowLoadingDialogEvent : OtpScreenEvent()
    object OnHideLoadingDialogEvent : OtpScreenEvent()
    data class OnResendOtpClicked(val otpChannel: String) : OtpScreenEvent()
    object OnShowResendingOtpEvent : OtpScreenEvent()
    object OnHideResendingOtpEvent : OtpScreenEvent()
    object OnNavigateToHome : OtpScreenEvent()
    object OnTimeCounterFinish : OtpScreenEvent()
}
