/*
 * Pairs a Google auth token with its auth type; both are mutable.
 */
package org.soldenex.soldenex.models

data class GoogleToken(
    var googleAuthToken: String,
    var authType: String,
)
