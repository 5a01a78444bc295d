/*
 * Holds a project's id, name, status and its Organization, kept from code shrinking.
 */
package org.soldenex.soldenex.models

import androidx.annotation.Keep

@Keep
data class SoldenexProject(
    val id: Int,
    val name: String,
    val projectStatus: String,
    val organization: Organization
)
