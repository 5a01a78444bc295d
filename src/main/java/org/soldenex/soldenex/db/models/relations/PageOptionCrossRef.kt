package org.soldenex.soldenex.db.models.relations

import androidx.room.Entity

/**
 * Links a page to one of its options; the pair is the key, so a link is stored once.
 */
@Entity(tableName = "PageOptionCrossRef", primaryKeys = ["pageId", "optionId"])
data class PageOptionCrossRef(
    val pageId: Long,
    val optionId: Long,
)
