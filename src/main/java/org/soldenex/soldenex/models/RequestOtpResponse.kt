package org.soldenex.soldenex.models

/**
 * Server reply once a code was sent; channel is the one it went through (sms, whatsapp, ...).
 */
data class RequestOtpResponse(
    val message: String,
    val channel: String,
)
