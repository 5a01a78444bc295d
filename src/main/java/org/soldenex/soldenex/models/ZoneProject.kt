/*
 * Holds one project's ID, name, status string, owning organization ID and timestamp strings.
 */
package org.soldenex.soldenex.models

data class ZoneProject(
    val id: Int,
    val name: String,
    val projectStatus: String,
    val organizationID: Int,
    val createdAt: String,
    val updatedAt: String,
)
