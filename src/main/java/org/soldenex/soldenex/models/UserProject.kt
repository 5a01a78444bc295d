/*
 * Links a user id to a project id, kept from code shrinking.
 */
package org.soldenex.soldenex.models

import androidx.annotation.Keep

@Keep
data class UserProject(
    val userID: Int,
    val projectID: Int,
)
