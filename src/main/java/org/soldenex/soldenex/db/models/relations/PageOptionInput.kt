package org.soldenex.soldenex.db.models.relations

import androidx.room.Embedded
import androidx.room.Relation
import org.soldenex.soldenex.db.models.OptionEntity
import org.soldenex.soldenex.db.models.PageEntity
import org.soldenex.soldenex.db.models.QuestionPhotoEntity
import org.soldenex.soldenex.db.models.UserInputEntity

/**
 * A page with every kind of answer it can hold: its options, its photo and its typed input.
 */
data class PageOptionInput(
    @Embedded val page: PageEntity,
    @Relation(parentColumn = "pageId", entityColumn = "pageId")
    val options: List<OptionEntity>,
    @Relation(parentColumn = "pageId", entityColumn = "pageId")
    val questionPhoto: QuestionPhotoEntity?,
    @Relation(parentColumn = "pageId", entityColumn = "pageId")
    val userInput: UserInputEntity?,
)
