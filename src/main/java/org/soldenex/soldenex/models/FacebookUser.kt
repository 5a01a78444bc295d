/*
 * Immutable data class grouping a user's email, names, token and status code.
 */
package org.soldenex.soldenex.models

/**
 * username is typed Any, so it accepts a value of any type.
 */
data class FacebookUser(
    val email: String,
    val firstName: String,
    val lastName: String,
    val statusCode: Int,
    val token: String,
    val username: Any
)
