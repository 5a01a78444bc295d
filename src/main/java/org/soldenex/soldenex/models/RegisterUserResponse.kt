package org.soldenex.soldenex.models

/**
 * Server reply to a registration; the user stays inactive until the OTP is confirmed.
 */
data class RegisterUserResponse(
    val data: NewRegisteredUser,
    val message: String,
)
