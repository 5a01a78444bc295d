/*
 * Immutable snapshot of the OTP screen; the defaults give an empty code and number, idle
 * indicators, the resend option shown, and a try count of one.
 */
package org.soldenex.soldenex.ui.authentication.otp

data class OtpScreenState(
    val otp: String = "",
    val phoneNumber: String = "",
    val isLoading: Boolean = false,
    val isResendingOtp: Boolean = false,
    val showGDPRDialog: Boolean = false,
    val onShowResendPasscode: Boolean = true,
    val timer: String = "",
    val otpTryCount: Int = 1
)
