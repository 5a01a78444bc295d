package org.soldenex.soldenex.models

/**
 * Registration request; phoneNumber is in international form with its leading "+".
 */
data class RegisterMobileUser(
    val firstName: String,
    val lastName: String,
    val country: String,
    val phoneNumber: String,
)
