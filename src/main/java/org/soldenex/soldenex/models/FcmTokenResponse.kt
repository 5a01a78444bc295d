/*
 * Wraps a response whose only field, data, holds one string.
 */
package org.soldenex.soldenex.models

data class FcmTokenResponse(
    val data: String,
)
