package org.soldenex.soldenex.ui.questionnaire

import android.net.Uri
import java.io.File
import org.soldenex.soldenex.db.models.OptionEntity
import org.soldenex.soldenex.db.models.PageEntity
import org.soldenex.soldenex.db.models.QuestionnaireEntity

/**
 * Class for storing the UI state for the Questionnaire Screen
 */
data class QuestionnaireScreenUIState(

    // queried questionnaire
    val questionnaire: QuestionnaireEntity? = null,
    // the current language key
    var currentLanguage: String? = null,
    // current page number
    var currentPage: Int = 0,
    // user input
    var userInput: String = "",
    // date value
    var date: String = "",
    // true as long as the dialog is opened
    var openDialog: Boolean = false,
    // true if the confirm action is enabled
    var confirmEnabled: Boolean = false,
    // the headers from the current page
    var pageHeader: Map<String, Any> = emptyMap(),
    // the description(s) for the current page
    var pageDescription: Map<String, Any> = emptyMap(),
    // the list of pages from the queried questionnaire
    var pageList: List<PageEntity> = emptyList(),
    // the option list from the page
    var optionList: List<OptionEntity> = emptyList(),
    // the uri of the captured photo
    var capturedPhotoUri: Uri? = null,
    // whether the photo uri is the page's DB photo uri
    var isPageDBPhotoUri: Boolean = false,
    // photo output directory
    var photoOutPutDirectory: File? = null,

)
