package org.soldenex.soldenex.db.models.relations

import androidx.room.Embedded
import androidx.room.Relation
import org.soldenex.soldenex.db.models.ActivityEntity
import org.soldenex.soldenex.db.models.ActivityJsonEntity

/**
 * An activity with the remote activity (ActivityJSON row) it was made from; json is null when no
 * row has the activity's jsonId.
 */
data class ActivityEntityAndJson(
    @Embedded val entity: ActivityEntity,
    @Relation(parentColumn = "jsonId", entityColumn = "id")
    val json: ActivityJsonEntity?,
)
