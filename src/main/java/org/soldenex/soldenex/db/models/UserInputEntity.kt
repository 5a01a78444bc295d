/*
 * Room table of user input rows, each linked to a page by pageId and deleted with that page by
 * cascade.
 */
package org.soldenex.soldenex.db.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "UserInput",
    foreignKeys = [
        ForeignKey(
            entity = PageEntity::class,
            parentColumns = ["pageId"],
            childColumns = ["pageId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * A null inputId lets Room generate the key on insert; storing the description Map needs a Room
 * type converter.
 */
class UserInputEntity(
    @PrimaryKey(autoGenerate = true) val inputId: Long?,
    val pageId: Long?,
    @ColumnInfo(defaultValue = "0") val questionnaireId: Long?,
    val userResponse: String?,
    val description: Map<String, Any>,
    val isMandatory: Boolean = false
)
