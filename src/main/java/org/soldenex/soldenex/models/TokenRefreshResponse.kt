/*
 * Wraps one access token string as an immutable data class value.
 */
package org.soldenex.soldenex.models

data class TokenRefreshResponse(
    val accessToken: String
)
