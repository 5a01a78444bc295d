/*
 * Pairs a phone number with a code; the class applies no checks to either string.
 */
package org.soldenex.soldenex.models

data class LoginWithOTP(
    val phoneNumber: String,
    val code: String,
)
