package org.soldenex.soldenex.db.models

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * One answer option of a page; isSelected records whether the user picked it.
 */
@Entity(
    tableName = "Option",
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
 * A null optionId makes Room assign the key on insert. Deleting the page deletes its options.
 */
data class OptionEntity(
    @PrimaryKey(autoGenerate = true) val optionId: Long?,
    val pageId: Long?,
    val code: String?,
    val isSelected: Boolean,
    val title: Map<String, Any>,
)
