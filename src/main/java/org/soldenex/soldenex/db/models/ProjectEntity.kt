package org.soldenex.soldenex.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.soldenex.soldenex.models.Organization

/**
 * A project the user works in, keyed by its remote id.
 */
@Entity(tableName = "ProjectEntity")
data class ProjectEntity(
    @PrimaryKey val id: Long,
    val name: String,
    val projectStatus: String,
    val organization: Organization,
)
