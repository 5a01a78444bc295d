/*
 * Wraps a single string in data; equality and copy come from the data class.
 */
package org.soldenex.soldenex.models

data class PhoneNumberOTPResponse(
    val data: String,
)
