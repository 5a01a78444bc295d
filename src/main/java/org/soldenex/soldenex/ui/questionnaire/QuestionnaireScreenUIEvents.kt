/*
 * Groups the questionnaire screen's navigation, answer, date, photo and permission actions into
 * one object of callbacks, so a single value can be handed to the UI. Every callback returns Unit,
 * so any data it loads must reach the screen by some other path.
 */
package org.soldenex.soldenex.ui.questionnaire

import android.net.Uri
import org.soldenex.soldenex.db.models.PageEntity

/**
 * Each property is a var, so a handler can be swapped after construction. Data-class equality
 * compares the stored function objects, which for lambdas means identity.
 */
data class QuestionnaireScreenUIEvents(
    var onNavigateUp: (Int) -> Unit,

    var onExitActivity: () -> Unit,

    var onContinue: (Int, Int) -> Unit,
    var onOptionSelected: (pageId: Long, optionId: Long, allowMultipleChoice: Boolean) -> Unit,

    var getCurrentLanguage: () -> Unit,
    var getQuestionnaireWithPages: () -> Unit,
    var getPageOptions: (Long) -> Unit,
    var updatePageHeaderAndDescription: (PageEntity) -> Unit,
    var onValueChanged: (value: String, pageId: Long, tableName: String) -> Unit,
    var getUserInput: (Long) -> Unit,

    var getUserDateInput: (questionId: Long) -> Unit,

    var getSelectedDate: (questionId: Long, tableName: String) -> Unit,

    var getQuestionPhoto: (Long) -> Unit,
    var onImageCaptured: (Uri?) -> Unit,
    var onImageConfirmed: (tableName: String, questionId: Long) -> Unit,
    var checkCameraPermission: () -> Unit,
    var updatePhotoOutputDirectory: () -> Unit,
    var retakePhoto: () -> Unit,
    var openDateDialog: () -> Unit,
    var closeDateDialog: () -> Unit
)
