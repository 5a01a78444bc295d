/*
 * Holds a user's name, email, token and numeric status together.
 */
package org.soldenex.soldenex.models

data class GoogleUser(
    val userName: String,
    val email: String,
    val token: String,
    val status: Int,
)
