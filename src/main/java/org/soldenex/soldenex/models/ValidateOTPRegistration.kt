/*
 * Carries the code and phone number for validating an OTP registration.
 */
package org.soldenex.soldenex.models

import androidx.annotation.Keep

@Keep
data class ValidateOTPRegistration(
    val code: String,
    val phoneNumber: String
)
