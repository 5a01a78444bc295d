package org.soldenex.soldenex.db.models

import androidx.room.Entity
import androidx.room.ColumnInfo
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * The photo answer of a photo page; keyed by the page, so a page has at most one.
 */
@Entity(
    tableName = "QuestionPhoto",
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
 * The page id is also this row's key, so a second photo answer for the same page collides with the
 * first instead of adding a row.
 */
data class QuestionPhotoEntity(
    @PrimaryKey(autoGenerate = true) val pageId: Long?,
    @ColumnInfo(defaultValue = "0") val questionnaireId: Long?,
    val photoPath: String?,
    val description: Map<String, Any>,
    val isMandatory: Boolean = false,
)
