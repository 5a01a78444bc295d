package org.soldenex.soldenex.db.models.relations

import androidx.room.Embedded
import androidx.room.Relation
import org.soldenex.soldenex.db.models.OptionEntity
import org.soldenex.soldenex.db.models.PageEntity

/**
 * A questionnaire page with its answer options.
 */
data class PageWithOptions(
    @Embedded val page: PageEntity,
    @Relation(parentColumn = "pageId", entityColumn = "pageId")
    val options: List<OptionEntity>,
)
