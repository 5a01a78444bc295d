package org.soldenex.soldenex.models

/**
 * Tokens and identity returned by a successful OTP login.
 */
data class SmsLoginResponse(
    val token: String,
    val refreshToken: String,
    val userId: Int,
    val username: String,
)
