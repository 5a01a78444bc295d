package org.soldenex.soldenex.models

/**
 * Body of an OTP request; the number is in international form with its leading "+".
 */
data class RequestOTP(
    val phoneNumber: String,
)
