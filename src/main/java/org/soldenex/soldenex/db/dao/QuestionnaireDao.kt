/*
 * Stores questionnaires as Questionnaire rows with Page rows found by questionnaireId, and with
 * Option, UserInput and QuestionPhoto rows found by pageId. Options also link to pages through
 * PageOptionCrossRef. Updates flip Option.isSelected, rewrite the stored input text and photo path
 * of a page, and mark a questionnaire completed. Reads that return relation classes carry
 * @Transaction, so Room loads the parent rows and their children inside one transaction.
 */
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

@Dao
interface QuestionnaireDao {
    @Insert
    suspend fun insertQuestionnaire(questionnaire: QuestionnaireEntity): Long

    /**
     * Sets the flag without checking its current value; an unknown id updates zero rows and raises
     * no error.
     */
    @Query("UPDATE Questionnaire SET isCompleted = 1 WHERE questionnaireId = :id")
    suspend fun markQuestionnaireAsCompleted(id: Long)

    @Insert
    suspend fun insertPage(page: PageEntity): Long

    @Insert
    suspend fun insertOption(option: OptionEntity): Long

    /**
     * Room stores the Boolean as 1 or 0, which is the value getPageAnswers filters on with
     * isSelected = 1.
     */
    @Query("UPDATE `Option` SET isSelected = :isSelected WHERE optionId = :id")
    suspend fun updateOption(id: Long, isSelected: Boolean)

    /**
     * Uses the default ABORT strategy, so a row that breaks a key or unique constraint makes the
     * insert throw.
     */
    @Insert
    suspend fun insertIntoPageOptionCrossRef(crossRef: PageOptionCrossRef)

    /**
     * Loads the questionnaire together with its related pages and options inside one transaction.
     */
    @Transaction
    @Query("SELECT * FROM Questionnaire WHERE questionnaireId = :questionnaireId")
    suspend fun getQuestionnaire(questionnaireId: Long): QuestionnaireWithPagesAndOptions

    /**
     * Returns nothing, so callers get no rowid for the new photo row.
     */
    @Insert
    suspend fun insertQuestionPhoto(questionPhotoEntity: QuestionPhotoEntity)

    @Insert
    suspend fun insertUserInput(userInput: UserInputEntity): Long

    /**
     * Pages are stored in Page; pageId parameters below refer to its pageId.
     */
    @Query("SELECT * FROM Page WHERE questionnaireId = :questionnaireId")
    suspend fun getQuestionnairePages(questionnaireId: Long): List<PageEntity>

    @Query("SELECT * FROM QuestionPhoto WHERE pageId = :pageId")
    suspend fun getQuestionPhotos(pageId: Long): List<QuestionPhotoEntity>

    /**
     * A single-column String? query yields the first matching row's userResponse, or null when the
     * page has no UserInput row.
     */
    @Query("SELECT userResponse FROM UserInput WHERE pageId = :pageId")
    suspend fun getUserInput(pageId: Long): String?

    @Query("SELECT photoPath FROM QuestionPhoto WHERE pageId = :pageId")
    suspend fun getQuestionPhoto(pageId: Long): String?

    @Query("UPDATE QuestionPhoto SET photoPath = :imagePath WHERE pageId = :pageId")
    suspend fun updateQuestionPhoto(pageId: Long?, imagePath: String)

    /**
     * Only updates an existing row; when no UserInput row exists for the page nothing is written,
     * and a null pageId matches no row.
     */
    @Query("UPDATE UserInput SET userResponse = :response WHERE pageId = :pageId")
    suspend fun updateUserInput(pageId: Long?, response: String)

    /**
     * Options link to their page through pageId.
     */
    @Transaction
    @Query("SELECT * FROM `Option` WHERE pageId = :id")
    suspend fun getPageOptions(id: Long): List<OptionEntity>

    /**
     * Returns only options whose isSelected flag is 1; an empty list means nothing was chosen.
     */
    @Transaction
    @Query("SELECT * FROM `Option` WHERE pageId = :pageId AND isSelected = 1")
    suspend fun getPageAnswers(pageId: Long): List<OptionEntity>

    /**
     * Unlike getQuestionnaireWithPagesAndOptions, this has no ORDER BY, so the query itself does
     * not fix the list order.
     */
    @Transaction
    @Query("SELECT * FROM Questionnaire WHERE activityId = :activityId")
    suspend fun getQuestionnaireByActivityId(activityId: Long): List<QuestionnaireWithPages>

    /**
     * Finds inputs through the questionnaireId column on UserInput, not by going through Page.
     */
    @Query("SELECT * FROM UserInput WHERE questionnaireId = :questionnaireId")
    suspend fun getQuestionnaireAnswers(questionnaireId: Long): List<UserInputEntity>

    /**
     * The nullable return type lets a missing questionnaire come back as null.
     */
    @Transaction
    @Query("SELECT * FROM Questionnaire WHERE questionnaireId = :questionnaireId")
    suspend fun getQuestionnaireWithPages(questionnaireId: Long): QuestionnaireWithPages?

    @Transaction
    @Query("SELECT * FROM Questionnaire WHERE activityId = :activityId ORDER BY questionnaireId DESC")
    suspend fun getQuestionnaireWithPagesAndOptions(activityId: Long): List<QuestionnaireWithPagesAndOptions>

    /**
     * This and the other LIMIT/OFFSET readers below have no ORDER BY; limit 50 with offset 100
     * returns rows 101 to 150 in scan order.
     */
    @Query("SELECT * FROM Page LIMIT :limit OFFSET :offset")
    suspend fun getPages(limit: Int, offset: Int): List<PageEntity>

    @Query("SELECT * FROM UserInput LIMIT :limit OFFSET :offset")
    suspend fun getUserInputsPaginated(limit: Int, offset: Int): List<UserInputEntity>

    @Query("SELECT * FROM `Option` LIMIT :limit OFFSET :offset")
    suspend fun getOptionsPaginated(limit: Int, offset: Int): List<OptionEntity>

    @Transaction
    @Query("SELECT * FROM PageOptionCrossRef LIMIT :limit OFFSET :offset")
    suspend fun getPageOptionCrossRefs(limit: Int, offset: Int): List<PageOptionCrossRef>

    /**
     * Loads the Page rows with that pageId as PageOptionInput relation objects within one
     * transaction.
     */
    @Transaction
    @Query("SELECT * FROM Page WHERE pageId = :pageId")
    suspend fun getPageOptionInputByPageId(pageId: Long): List<PageOptionInput>

    @Query("SELECT * FROM Questionnaire LIMIT :limit OFFSET :offset")
    suspend fun getQuestionnairesPaginated(limit: Int, offset: Int): List<QuestionnaireEntity>

    @Query("SELECT * FROM QuestionPhoto LIMIT :limit OFFSET :offset")
    suspend fun getQuestionPhotosPaginated(limit: Int, offset: Int): List<QuestionPhotoEntity>

    /**
     * Returns bare Questionnaire rows, without the pages that getQuestionnaireByActivityId loads
     * for the same activity.
     */
    @Query("SELECT * FROM Questionnaire WHERE activityId = :activityId")
    suspend fun getQuestionnaires(activityId: Long): List<QuestionnaireEntity>

    /**
     * Returns whole UserInput rows, while getUserInput returns only the first userResponse.
     */
    @Query("SELECT * FROM UserInput WHERE pageId = :pageId")
    suspend fun getUserInputs(pageId: Long): List<UserInputEntity>
}
