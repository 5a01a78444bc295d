/*
 * Immutable value that holds a username, an email, a numeric user id and a token string.
 */
package org.soldenex.soldenex.models

data class LoginResponse(
    val username: String,
    val email: String,
    val userId: Int,
    val token: String,
)
