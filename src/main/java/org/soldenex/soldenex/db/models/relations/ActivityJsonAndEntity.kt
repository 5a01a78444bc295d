package org.soldenex.soldenex.db.models.relations

import androidx.room.Embedded
import androidx.room.Relation
import org.soldenex.soldenex.db.models.ActivityEntity
import org.soldenex.soldenex.db.models.ActivityJsonEntity

/**
 * A remote activity with the local activity made from it, or null when none was started yet.
 */
data class ActivityJsonAndEntity(
    @Embedded val jsonEntity: ActivityJsonEntity,
    @Relation(parentColumn = "id", entityColumn = "jsonId")
    val activityEntity: ActivityEntity?,
)
