/*
 * Validation outcome for a user: validity, error status, phone number, active flag.
 */
package org.soldenex.soldenex.models

data class ValidateResponseData(
    val userId: Int,
    val valid: Boolean,
    val errorStatus: String,
    val phoneNumber: String,
    val isActive: Boolean
)
