package org.soldenex.soldenex.db.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room needs a type converter for the description map. A null inputId is allowed on a primary key.
 */
@Entity("user_input")
class UserInputEntity(
    @PrimaryKey @ColumnInfo("input_id") val inputId: Long?,
    @ColumnInfo("page_id") val pageId: Long?,
    @ColumnInfo("questionnaire_id") val questionnaireId: Long?,
    @ColumnInfo("user_response") val userResponse: String?,
    val description: Map<String, Any>,
    @ColumnInfo("is_mandatory") val isMandatory: Boolean = false
)
