package org.soldenex.soldenex.db.models

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * One started or planned activity. jsonId is the id of the ActivityJSON row (the remote activity)
 * it was made from; title and description are translation maps keyed by language code.
 */
@Entity(tableName = "Activity")
data class ActivityEntity(
    @ColumnInfo(defaultValue = "0") val jsonId: Long = 0,
    val activityUUID: UUID?,
    val dueDate: String? = null,
    val inProgress: Boolean,
    val isComplete: Boolean,
    val title: Map<String, Any>,
    val description: Map<String, Any>,
    val type: String? = null,
    val status: String? = null,
    val isAdhoc: Boolean,
    val startDate: String? = null,
    val endDate: String? = null,
    val syncDate: String? = null,
    val measurementCount: Int? = null,
    val inconsistenciesResolved: Boolean? = null,
    @Embedded val template: ActivityTemplate,
) {
    /**
     * Left at 0, Room assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var activityId: Long = 0
}

/**
 * The template columns of an activity, stored flat in the Activity row.
 */
data class ActivityTemplate(
    val templateRemoteId: Long?,
    val activityType: String?,
    val code: Int?,
    val preQuestionnaireId: Long?,
    val postQuestionnaireId: Long?,
    @Embedded val templateConfiguration: ActivityTemplateConfiguration?,
)

/**
 * Null in the template when its measurementType column is NULL.
 */
data class ActivityTemplateConfiguration(
    val measurementType: String?,
)
