/*
 * Carries a project's display name and numeric id together as one immutable value.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

data class Project(
    val projectName: String,
    val projectId: Long
)
