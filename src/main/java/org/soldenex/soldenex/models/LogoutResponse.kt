/*
 * Holds a message string and an integer status; as a data class, equality compares both fields.
 */
package org.soldenex.soldenex.models

data class LogoutResponse(
    val message: String,
    val status: Int,
)
