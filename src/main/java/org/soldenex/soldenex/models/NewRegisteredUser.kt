/*
 * Groups an email, a first and last name, and an active flag.
 */
package org.soldenex.soldenex.models

data class NewRegisteredUser(
    val email: String,
    val firstName: String,
    val isActive: Boolean,
    val lastName: String
)
