/*
 * Holds a reply to an account deletion request, with a boolean result and a message.
 */
package org.soldenex.soldenex.models

data class AccountDeletionResponse(
    val data: Boolean,
    val message: String
)
