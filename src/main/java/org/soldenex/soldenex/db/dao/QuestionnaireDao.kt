package org.soldenex.soldenex.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import org.soldenex.soldenex.db.models.OptionEntity
import org.soldenex.soldenex.db.models.PageEntity
import org.soldenex.soldenex.db.models.QuestionPhotoEntity
import org.soldenex.soldenex.db.models.QuestionnaireEntity
import org.soldenex.soldenex.db.models.UserInputEntity
import org.soldenex.soldenex.db.models.relations.PageOptionCrossRef
import org.soldenex.soldenex.db.models.relations.PageOptionInput
import org.soldenex.soldenex.db.models.relations.QuestionnaireWithPages
import org.soldenex.soldenex.db.models.relations.QuestionnaireWithPagesAndOptions

/**
 * Room DAO for questionnaires, their pages, options, photos and typed user input.
 */
@Dao
interface QuestionnaireDao {
    @Insert
    suspend fun insertQuestionnaire(questionnaire: QuestionnaireEntity): Long

    @Query("UPDATE questionnaire SET is_completed = 1 WHERE id = :id")
    suspend fun markQuestionnaireAsCompleted(id: Long)

    @Insert
    suspend fun insertPage(page: PageEntity): Long

    @Insert
    suspend fun insertOption(option: OptionEntity): Long

    @Query("UPDATE option SET is_selected = :isSelected WHERE id = :id")
    suspend fun updateOption(id: Long, isSelected: Boolean)

    @Insert
    suspend fun insertIntoPageOptionCrossRef(crossRef: PageOptionCrossRef)

    @Transaction
    @Query("SELECT * FROM questionnaire WHERE id = :questionnaireId")
    suspend fun getQuestionnaire(questionnaireId: Long): QuestionnaireWithPagesAndOptions

    @Insert
    suspend fun insertQuestionPhoto(questionPhotoEntity: QuestionPhotoEntity)

    /**
     * Pages are stored in page_question; pageId parameters below refer to its id.
     */
    @Query("SELECT * FROM page_question WHERE questionnaire_id = :questionnaireId")
    suspend fun getQuestionnairePages(questionnaireId: Long): List<PageEntity>

    @Query("SELECT * FROM question_photo WHERE page_question_id = :pageId")
    suspend fun getQuestionPhotos(pageId: Long): List<QuestionPhotoEntity>

    /**
     * Returns the response of the first matching row only, or null when the page has no input.
     */
    @Query("SELECT response FROM user_input WHERE question_id = :pageId")
    suspend fun getUserInput(pageId: Long): String?

    @Query("SELECT photo_path FROM question_photo WHERE page_question_id = :pageId")
    suspend fun getQuestionPhoto(pageId: Long): String?

    @Query("UPDATE question_photo SET photo_path = :imagePath WHERE page_question_id = :pageId")
    suspend fun updateQuestionPhoto(pageId: Long?, imagePath: String)

    /**
     * Only updates an existing row; when no user_input row exists for the page nothing is written,
     * and a null pageId matches no row.
     */
    @Query("UPDATE user_input SET response = :response WHERE question_id = :pageId")
    suspend fun updateUserInput(pageId: Long?, response: String)

    /**
     * Options link to their page through question_id, which holds the page id.
     */
    @Transaction
    @Query("SELECT * FROM option WHERE question_id = :id")
    suspend fun getPageOptions(id: Long): List<OptionEntity>

    /**
     * Returns only options whose is_selected flag is 1; an empty list means nothing was chosen.
     */
    @Transaction
    @Query("SELECT * FROM option WHERE question_id = :pageId AND is_selected = 1")
    suspend fun getPageAnswers(pageId: Long): List<OptionEntity>

    @Transaction
    @Query("SELECT * FROM questionnaire WHERE activity_id = :activityId")
    suspend fun getQuestionnaireByActivityId(activityId: Long): List<QuestionnaireWithPages>

    /**
     * Returns every typed answer stored for the questionnaire, across all of its pages.
     */
    @Query("SELECT * FROM user_input WHERE questionnaire_id = :questionnaireId")
    suspend fun getQuestionnaireAnswers(questionnaireId: Long): List<UserInputEntity>

    /**
     * Returns null when no questionnaire has this id.
     */
    @Transaction
    @Query("SELECT * FROM questionnaire WHERE id = :questionnaireId")
    suspend fun getQuestionnaireWithPages(questionnaireId: Long): QuestionnaireWithPages?

    @Transaction
    @Query("SELECT * FROM questionnaire WHERE activity_id = :activityId ORDER BY id DESC LIMIT 1")
    suspend fun getQuestionnaireWithPagesAndOptions(activityId: Long): List<QuestionnaireWithPagesAndOptions>

    @Query("SELECT * FROM page_question LIMIT :limit OFFSET :offset")
    suspend fun getPages(limit: Int, offset: Int): List<PageEntity>

    @Query("SELECT * FROM user_input LIMIT :limit OFFSET :offset")
    suspend fun getUserInputsPaginated(limit: Int, offset: Int): List<UserInputEntity>

    @Query("SELECT * FROM option LIMIT :limit OFFSET :offset")
    suspend fun getOptionsPaginated(limit: Int, offset: Int): List<OptionEntity>

    @Transaction
    @Query("SELECT * FROM page_option_cross_ref LIMIT :limit OFFSET :offset")
    suspend fun getPageOptionCrossRefs(limit: Int, offset: Int): List<PageOptionCrossRef>

    /**
     * Returns a list even though at most one page matches the id; it is empty when none does.
     */
    @Transaction
    @Query("SELECT * FROM page_question WHERE id = :pageId")
    suspend fun getPageOptionInputByPageId(pageId: Long): List<PageOptionInput>

    @Query("SELECT * FROM questionnaire LIMIT :limit OFFSET :offset")
    suspend fun getQuestionnairesPaginated(limit: Int, offset: Int): List<QuestionnaireEntity>

    @Query("SELECT * FROM question_photo LIMIT :limit OFFSET :offset")
    suspend fun getQuestionPhotosPaginated(limit: Int, offset: Int): List<QuestionPhotoEntity>

    @Query("SELECT * FROM questionnaire WHERE activity_id = :activityId")
    suspend fun getQuestionnaires(activityId: Long): List<QuestionnaireEntity>

    @Query("SELECT * FROM user_input WHERE question_id = :pageId")
    suspend fun getUserInputs(pageId: Long): List<UserInputEntity>
}
