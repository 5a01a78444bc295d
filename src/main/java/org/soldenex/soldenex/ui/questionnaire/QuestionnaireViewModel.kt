package org.soldenex.soldenex.ui.questionnaire

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.soldenex.soldenex.db.models.PageEntity
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.repositories.landsurvey_repository.ILandSurveyRepository
import org.soldenex.soldenex.util.IDispatcherProvider
import org.soldenex.soldenex.util.logExceptionToCrashlytics

@HiltViewModel
class QuestionnaireViewModel @Inject constructor(
    private val dbMainRepository : IDBMainRepository,
    private val landSurveyRepository : ILandSurveyRepository,
    private val dispatcher: IDispatcherProvider,
    private  val  protoPreferences: DatastorePreferences
) : ViewModel() {

    /**
     * Single source of screen state. Every change goes through update with copy, so concurrent
     * writers each replace a whole immutable snapshot rather than mutating fields.
     */
    var questionnaireScreenUIState : MutableStateFlow<QuestionnaireScreenUIState> = MutableStateFlow(
        QuestionnaireScreenUIState()
    )

    /**
     * Move page by one
     */
    fun goToNextPage() {
        // The new page index is read from the current value before update runs. A retried update
        // lambda therefore reuses this number instead of incrementing again. For example, page 2
        // becomes 3 even if the lambda runs twice.
        val newPage = questionnaireScreenUIState.value.currentPage.inc()
        questionnaireScreenUIState.update {
            it.copy(
                currentPage = newPage
            )
        }
    }

    /**
     * Go back to previous page
     */
    fun goToPreviousPage() {
        // Same pattern as goToNextPage. The decremented index is fixed before update, so page 3
        // becomes 2 regardless of retries.
        val newPage = questionnaireScreenUIState.value.currentPage.dec()
        questionnaireScreenUIState.update {
            it.copy(
                currentPage = newPage
            )
        }
    }

    /**
     * Fetch the selected language from the data store
     */
    fun getCurrentAppLanguage() {
        // The language is fetched asynchronously, so the state holds the old value until this
        // coroutine completes.
        viewModelScope.launch {
            questionnaireScreenUIState.update {
                it.copy(
                    currentLanguage = protoPreferences.getCurrentLanguage()
                )
            }
        }
    }

    /**
     * Update the random user input text as the user types in
     */
    fun updateUserInputState(userInput: String) {
        questionnaireScreenUIState.update {
            it.copy(userInput = userInput)
        }
    }

    /**
     * Open the date dialog
     */
    fun openDateDialog() {
        questionnaireScreenUIState.update {
            it.copy(
                openDialog = true
            )
        }
    }

    /**
     * Close the date dialog
     */
    fun closeDateDialog() {
        questionnaireScreenUIState.update {
            it.copy(
                openDialog = false
            )
        }
    }

    /**
     * Update the options row from the database as the user selects
     * @param [pageId] the current page identifier
     * @param [optionId] the option to update, can be marked as selected or not
     * @param [isSelected] Add or remove the selection of an option. Set true to add and false to remove selection
     */
    fun updateOption(
        pageId: Long,
        optionId: Long,
        isSelected : Boolean
    ) {
        // The option row is written first and only then reloaded. This order lets the options
        // shown on screen reflect the selection just stored.
        viewModelScope.launch(dispatcher.io) {
            withContext(dispatcher.io) {
                dbMainRepository.updateOption(optionId, isSelected)
            }

            withContext(dispatcher.io){
                getPageOptions(pageId)
            }
        }
    }

    /**
     * Update the new user text field value to the properties table.
     * Basically autosave the user entry
     * @param [pageId] the current page identifier
     * @param [userInput] user typed input
     * @param [questionCode] the question code; "plot_name" also renames the plot of the land survey
     * @param [surveyId] the land survey identifier, 0 when there is none
     * */
    fun updateUserInput(pageId : Long?, userInput : String, questionCode : String, surveyId: Long) {
        viewModelScope.launch(dispatcher.io) {
            dbMainRepository.updateUserInput(pageId, userInput)

            // The answer is always saved first. The plot is renamed only for a "plot_name"
            // question, matched ignoring case, and only when surveyId is not 0, since 0 means
            // there is no land survey.
            if (questionCode.equals("plot_name", ignoreCase = true) && surveyId != 0L) {
                landSurveyRepository.updateLandSurveyPlotName(surveyId,userInput)
            }
        }
    }

    /**
     * Get the saved user input when this composable is loaded into the composition
     */
    fun getUserInput (pageId: Long) {
        viewModelScope.launch(dispatcher.io) {
            // A page with no stored answer (null) shows as an empty string, so the text field
            // never receives null.
            questionnaireScreenUIState.update {
                it.copy(
                    userInput = dbMainRepository.getUserInput(
                        pageId = pageId
                    ) ?: ""
                )
            }
        }
    }

    /** Get the saved date input when this composable is loaded into the composition*/
    fun getUserDateInput (pageId: Long) {
        // Date answers share the same storage as text answers and are read with getUserInput. Null
        // becomes an empty string here too.
        viewModelScope.launch(dispatcher.io) {
            questionnaireScreenUIState.update {
                it.copy(
                    date = dbMainRepository.getUserInput(
                        pageId = pageId
                    ) ?: ""
                )
            }
        }
    }

    /**
     * Update the current question's photo
     * @param [pageId] the current page identifier
     * @param [imagePath] user photo path
     */
    fun updateQuestionPhoto(pageId : Long?, imagePath : String) {
        viewModelScope.launch(dispatcher.io) {
            dbMainRepository.updateQuestionPhoto(pageId, imagePath)
        }
    }

    /**
     * Get the host page saved photo path from the DB
     *
     * @param [pageId]
     * */
    fun getQuestionPhoto(pageId: Long) {
        viewModelScope.launch(dispatcher.io) {
            // The update lambda may run more than once if another writer changes the state at the
            // same time. The photo path lookup then repeats on each attempt.
            questionnaireScreenUIState.update {
                var imagePathUri : Uri? = null
                try {
                    imagePathUri = dbMainRepository.getQuestionPhoto(pageId)?.let {
                        Uri.fromFile(File(it))
                    }
                } catch (e: Exception) {
                    // A failed lookup or path conversion leaves imagePathUri null. The page then
                    // shows as having no photo instead of crashing.
                    logExceptionToCrashlytics("Error parsing image path", e)
                }

                // hasPhoto is derived from the uri, so both are null/false together when no path
                // is stored.
                it.copy(
                    capturedPhotoUri = imagePathUri,
                    isPageDBPhotoUri = imagePathUri != null
                )
            }
        }
    }

    /**
     * Update the current SOLDENEX latest photo uri
     * @param uri represents the photo uri to update with
     */
    fun updatePhotoResultUri(uri: Uri?) {
        questionnaireScreenUIState.update {
            it.copy(
                capturedPhotoUri = uri
            )
        }
    }

    /**
     * Marks the entire questionnaire as completed
     *
     * @param [questionnaireId]
     * */
    fun markQuestionnaireAsCompleted(questionnaireId: Long) {
        viewModelScope.launch(dispatcher.io) {
            dbMainRepository.markQuestionnaireAsCompleted(questionnaireId)
        }
    }

    /**
     * Get [QuestionnaireWithPages] when this composable is loaded into the composition
     * */
    fun getQuestionnaireWithPages(questionnaireId: Long) {
        viewModelScope.launch {
            try {
                // The database read runs on the io dispatcher. The state update happens after it
                // returns, back on the launching context.
                val questionnairePageInfo = withContext(dispatcher.io) {
                    dbMainRepository.getQuestionnaireWithPages(questionnaireId)
                }
                // A missing questionnaire yields a null questionnaire and an empty page list,
                // never a null list.
                questionnaireScreenUIState.update {
                    it.copy(
                        questionnaire = questionnairePageInfo?.questionnaire,
                        pageList = questionnairePageInfo?.pages ?: emptyList()
                    )
                }
            } catch (e : NullPointerException) {
                // Only NullPointerException is caught here; any other exception propagates out of
                // the coroutine.
                logExceptionToCrashlytics(e.stackTraceToString(), e)
            }
        }
    }

    /**
     * Updates the heading and description visible to the user on each question.
     * This information is collated from the current [PageEntity] obtained
     *
     * @param [page] is the current page the user is in.
     * */
    fun updatePageHeaderAndDescription(page: PageEntity) {
        viewModelScope.launch {
            questionnaireScreenUIState.update {
                it.copy(
                    pageHeader = page.header,
                    pageDescription = page.description
                )
            }
        }
    }

    /**
     * Get page options to display on screen
     *
     * @param pageId the current page being viewed by the user
     */
    fun getPageOptions(pageId: Long) {
        // The options list is replaced wholesale with the rows for this page, dropping options
        // from any previous page.
        viewModelScope.launch {
            questionnaireScreenUIState.update {
                it.copy(
                    optionList = dbMainRepository.getPageOptions(pageId = pageId)
                )
            }
        }
    }

    /**
     * Keep an updated reference of the photo output directory.
     *
     * @param file indicates the output directory
     * */
    fun updatePhotoOutputDirectory(file : File) {
        questionnaireScreenUIState.update {
            it.copy(
                photoOutPutDirectory = file
            )
        }
    }

    /**
     * The current photo uri, used to remove the image. Basically
     * the retake photo option
     */
    fun retakePhoto() {
        questionnaireScreenUIState.update {
            // Only photoUri is cleared here; hasPhoto keeps its value.
            it.copy(capturedPhotoUri = null)
        }
    }

    /**
     * Resets loaded content, page position, inputs and photo fields to their defaults before
     * another questionnaire is shown. Fields not listed keep their current values.
     */
    fun clearUIState() {
        questionnaireScreenUIState.update {
            it.copy(
                questionnaire = null,
                currentLanguage = null,
                currentPage = 0,
                userInput = "",
                date = "",
                pageHeader = mapOf(),
                pageDescription = mapOf(),
                pageList = emptyList(),
                optionList = emptyList(),
                capturedPhotoUri = null,
                isPageDBPhotoUri = false,
                photoOutPutDirectory = null
            )
        }
    }
}
