/*
 * Result of OTP registration validation: token, refresh token, user id and username.
 */
package org.soldenex.soldenex.models

import androidx.annotation.Keep

@Keep
data class ValidateOTPRegistrationResponse(
    val token: String,
    val userId: Int,
    val username: String,
    val refreshToken: String
)
