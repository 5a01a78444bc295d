/*
 * Immutable pair of a user's first name and phone number, both non-null.
 */
package org.soldenex.soldenex.models

data class BasicUserInfo(
    val firstName: String,
    val phoneNumber: String
)
