/*
 * Draws the questionnaire screen from a state object and passes user actions to an events object.
 * On first composition it requests the language and the pages. Each time the current page changes,
 * an effect loads that page's header and, depending on its type, its options, its photo setup, or
 * its stored date or text. Everything sits in one scrolling ConstraintLayout: the nav bar, a step
 * indicator, the page's text with its answer or a camera box, then a bottom bar. The camera is
 * bound on each resume and unbound on pause, or when the preview leaves composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.soldenex.soldenex.ui.questionnaire.screens

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.LateMotionLayout
import androidx.constraintlayout.core.widgets.Optimizer
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import java.io.File
import kotlinx.coroutines.channels.Channel
import org.soldenex.soldenex.R
import org.soldenex.soldenex.db.models.OptionEntity
import org.soldenex.soldenex.db.models.PageEntity
import org.soldenex.soldenex.ui.common.SoldenexContinueButton
import org.soldenex.soldenex.ui.common.SoldenexHeading
import org.soldenex.soldenex.ui.common.SoldenexImageView
import org.soldenex.soldenex.ui.common.SoldenexNavBar
import org.soldenex.soldenex.ui.common.SoldenexOutlinedTextButton
import org.soldenex.soldenex.ui.common.SoldenexOutlinedTextField
import org.soldenex.soldenex.ui.common.SoldenexSubHeading
import org.soldenex.soldenex.ui.questionnaire.QuestionnaireScreenUIEvents
import org.soldenex.soldenex.ui.questionnaire.QuestionnaireScreenUIState
import org.soldenex.soldenex.ui.theme.gray2
import org.soldenex.soldenex.ui.theme.gray90
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.util.getTranslation
import org.soldenex.soldenex.util.logExceptionToCrashlytics
import org.soldenex.soldenex.util.showToast

// The page types a questionnaire page can have; any other type is answered as short text.
private const val PAGE_RADIO = "radio"
private const val PAGE_CHECKBOX = "checkbox"
private const val PAGE_PHOTO = "photo"
private const val PAGE_DATE = "date"
/**
 * This type differs from short text only in the field's minimum height of 120 dp; its answer is
 * loaded and sent the same way.
 */
private const val PAGE_TEXT_LONG = "text_long"

/**
 * The questionnaire, one page (question) at a time: the page's header and description, then its
 * answer (short or long text, a date, one choice, several choices or a photo). Answers are stored
 * as they are given; Continue leaves a mandatory page only once it is answered, and on the last
 * page hands over to onContinue, which finishes the questionnaire.
 */
@Composable
fun QuestionnaireScreen(
    events: QuestionnaireScreenUIEvents,
    uiState: QuestionnaireScreenUIState,
    imageCapture: ImageCapture,
    takePicture: (File, (Boolean) -> Unit) -> Unit,
) {
    val context = LocalContext.current
    // Until getCurrentLanguage() has filled the state, translations fall back to "en".
    val language = uiState.currentLanguage ?: "en"

    // Keyed on Unit, so the language and pages are requested once when the screen enters
    // composition, not on every state change.
    LaunchedEffect(Unit) {
        events.getCurrentLanguage()
        events.getQuestionnaireWithPages()
    }

    val pages = uiState.pageList
    // This is null while the page list is empty or the index is past its end. In that case only
    // the nav bar is drawn, and the page effect returns at once.
    val page = pages.getOrNull(uiState.currentPage)

    // Each page loads its own stored answer when it comes into view.
    LaunchedEffect(page) {
        if (page == null) return@LaunchedEffect
        events.updatePageHeaderAndDescription(page)
        // A page without an id still gets its header and description, but no stored answer is
        // loaded for it.
        val pageId = page.pageId ?: return@LaunchedEffect
        when (page.pageType) {
            // Both choice types load their options, each carrying an isSelected flag that the rows
            // and isAnswered read.
            PAGE_RADIO, PAGE_CHECKBOX -> events.getPageOptions(pageId)
            PAGE_PHOTO -> {
                // A fresh file for the next capture, so a new photo never overwrites a stored one
                events.updatePhotoOutputDirectory()
                events.checkCameraPermission()
                loadQuestionPhoto(uiState, events)
            }
            PAGE_DATE -> events.getUserDateInput(pageId)
            else -> events.getUserInput(pageId)
        }
    }

    val isPhotoPage = page?.pageType == PAGE_PHOTO
    // Example: with 5 pages, index 4 gives 4 + 1 >= 5, so the button shows the finish label. An
    // empty list also counts as the last page.
    val isLastPage = uiState.currentPage + 1 >= pages.size

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
    ) {
        val (navBar, pageIndicator, pageContent, cameraPreview, spacer, bottomBar) = createRefs()

        Box(modifier = Modifier.constrainAs(navBar, ConstrainToParentEdges)) {
            SoldenexNavBar(
                title = {
                    SoldenexHeading(
                        text = stringResource(
                            if (uiState.questionnaire?.type == "post_questionnaire") R.string.text_post_questionnaire
                            else R.string.text_pre_questionnaire
                        )
                    )
                },
                navigateUp = NavigateUpAction(events, uiState),
                doAction = ExitActivityAction(events)
            )
        }

        if (pages.isNotEmpty()) {
            // The update block runs again whenever pages.size or currentPage changes. Each time,
            // it gives the step view the step count and moves it to the current step.
            AndroidView(
                factory = PageIndicatorFactory,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .constrainAs(pageIndicator, ConstrainBelowNavBar(navBar)),
                update = { stepView ->
                    stepView.setStepsNumber(pages.size)
                    stepView.go(uiState.currentPage, true)
                }
            )
        }

        if (page != null) {
            // On a photo page the text column sits between the indicator and the camera box, and
            // the camera box is placed below this column.
            val pageModifier = if (isPhotoPage) {
                Modifier.constrainAs(pageContent, ConstrainBelowPageIndicatorAboveCamera(pageIndicator, cameraPreview))
            } else {
                Modifier.constrainAs(pageContent, ConstrainBelowPageIndicator(pageIndicator))
            }
            Column(modifier = pageModifier.fillMaxWidth()) {
                SoldenexHeading(
                    text = getTranslation(uiState.pageHeader, language),
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 8.dp)
                )
                SoldenexSubHeading(text = getTranslation(uiState.pageDescription, language))
                Spacer(modifier = Modifier.height(16.dp))
                // Photo pages have no answer field here; the camera box and the shutter or Retake
                // button take its place.
                if (!isPhotoPage) PageAnswer(page, uiState, events, language)
            }

            if (isPhotoPage) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(320.dp)
                        .padding(horizontal = 16.dp)
                        .background(gray90)
                        .constrainAs(cameraPreview, ConstrainBelowPhotoTitle(pageContent))
                ) {
                    val photoUri = uiState.capturedPhotoUri
                    // With no photo, the live preview shows. Once a photo URI is set, the preview
                    // leaves composition, and its pause-or-dispose step releases the camera.
                    if (photoUri == null) {
                        CameraPreview(imageCapture, Modifier.fillMaxSize())
                    } else {
                        SoldenexImageView(
                            image = photoUri,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }

            Spacer(
                modifier = Modifier
                    .height(24.dp)
                    .constrainAs(spacer) {
                        // The bottom bar hangs from this spacer, so it follows whichever block
                        // comes last on this page type.
                        top.linkTo(if (isPhotoPage) cameraPreview.bottom else pageContent.bottom)
                        start.linkTo(parent.start)
                    }
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                    .constrainAs(bottomBar, ConstrainBelowSpacer(spacer)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Without a photo only the shutter is offered, so Continue cannot be pressed on a
                // photo page until a picture exists.
                if (isPhotoPage && uiState.capturedPhotoUri == null) {
                    TakePhotoButton(events, uiState, takePicture, context)
                } else {
                    if (isPhotoPage) {
                        // Clearing the photo brings back the preview and shutter, and a fresh
                        // output file is requested for the next capture.
                        SoldenexOutlinedTextButton(
                            modifier = Modifier,
                            text = stringResource(R.string.retake),
                            onClick = {
                                events.retakePhoto()
                                events.updatePhotoOutputDirectory()
                            }
                        )
                    } else {
                        // An empty placeholder keeps Continue at the right edge under
                        // SpaceBetween.
                        Spacer(modifier = Modifier)
                    }
                    SoldenexContinueButton(
                        text = stringResource(if (isLastPage) R.string.finish else R.string.text_continue),
                        onContinue = { continueFromPage(context, page, uiState, events, language) }
                    )
                }
            }
        }
    }

    // The dialog is composed only while openDialog is set, so its remembered picker state starts
    // fresh each time it opens.
    if (uiState.openDialog && page != null) {
        QuestionDatePicker(uiState, events)
    }
}

/**
 * Leaves the page: a mandatory page without an answer stays, with a message naming the question;
 * a photo taken on this page is stored first.
 */
private fun continueFromPage(
    context: Context,
    page: PageEntity,
    uiState: QuestionnaireScreenUIState,
    events: QuestionnaireScreenUIEvents,
    language: String
) {
    // Example: a mandatory checkbox page with no selected option shows the required-answer message
    // followed by the translated question header, and the page does not change.
    if (page.mandatory && !isAnswered(page, uiState)) {
        context.showToast(
            context.getString(R.string.please_provide_required) + " " + getTranslation(page.header, language)
        )
        return
    }
    val photoPath = uiState.capturedPhotoUri?.path
    val pageId = page.pageId
    // Only a photo captured into this page's output file is new; one loaded from the database is kept
    if (page.pageType == PAGE_PHOTO && pageId != null && photoPath != null &&
        photoPath == uiState.photoOutPutDirectory?.path
    ) {
        // This runs before onContinue, so the page's new photo path is handed over before the page
        // changes.
        events.onImageConfirmed(photoPath, pageId)
    }
    // Reached for every page that passes the check. The index and page count let the last page be
    // recognised, as in isLastPage (index + 1 >= size).
    events.onContinue(uiState.currentPage, uiState.pageList.size)
}

/**
 * Decides by page type: a selected option of this page, any photo URI (just taken or loaded), a
 * non-blank date, or otherwise non-blank text. A reply made only of spaces counts as missing.
 */
private fun isAnswered(page: PageEntity, uiState: QuestionnaireScreenUIState): Boolean = when (page.pageType) {
    // optionList can hold options of other pages, so only options with this page's id count.
    PAGE_RADIO, PAGE_CHECKBOX -> uiState.optionList.any { it.pageId == page.pageId && it.isSelected }
    PAGE_PHOTO -> uiState.capturedPhotoUri != null
    PAGE_DATE -> uiState.date.isNotBlank()
    else -> uiState.userInput.isNotBlank()
}

/**
 * The answer field of a non-photo page.
 */
@Composable
private fun PageAnswer(
    page: PageEntity,
    uiState: QuestionnaireScreenUIState,
    events: QuestionnaireScreenUIEvents,
    language: String
) {
    // Without an id no answer field is shown, because every event below is keyed by it.
    val pageId = page.pageId ?: return
    when (page.pageType) {
        PAGE_RADIO, PAGE_CHECKBOX -> {
            val multipleChoice = page.pageType == PAGE_CHECKBOX
            val options = uiState.optionList.filter { it.pageId == pageId }
            options.forEach { option ->
                OptionRow(option, multipleChoice, language) {
                    val optionId = option.optionId ?: return@OptionRow
                    if (multipleChoice) {
                        // Checkboxes flip only the tapped option.
                        events.onOptionSelected(pageId, optionId, !option.isSelected)
                    } else {
                        // One choice only: the picked option is selected and every other one cleared
                        options.forEach { other ->
                            val otherId = other.optionId ?: return@forEach
                            // Only options whose state changes are sent. Example: picking B while
                            // A is selected sends A false and B true, and an already-clear C sends
                            // nothing. Options without an id are skipped.
                            if (other.isSelected != (otherId == optionId)) {
                                events.onOptionSelected(pageId, otherId, otherId == optionId)
                            }
                        }
                    }
                }
            }
        }

        // The date shows as text; tapping anywhere on it opens the picker dialog instead of a
        // keyboard.
        PAGE_DATE -> Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .clickable { events.openDateDialog() }
        ) {
            // Shows the placeholder label while no date is stored.
            SoldenexSubHeading(
                text = uiState.date.ifBlank { stringResource(R.string.your_answer) },
                modifier = Modifier.padding(vertical = 16.dp)
            )
        }

        else -> SoldenexOutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .let { if (page.pageType == PAGE_TEXT_LONG) it.heightIn(min = 120.dp) else it },
            text = uiState.userInput,
            labelText = stringResource(R.string.your_answer),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            onTextChange = { events.onValueChanged(it, pageId, page.questionCode ?: "") }
        )
    }
}

/**
 * Draws one option. The selection rule lives in the caller's onClick, so the row keeps no state of
 * its own.
 */
@Composable
private fun OptionRow(option: OptionEntity, multipleChoice: Boolean, language: String, onClick: () -> Unit) {
    // The whole row is the control; the box or button inside only shows its state.
    val choice = if (multipleChoice) {
        // The new value that toggleable passes is ignored; the caller works it out from
        // option.isSelected.
        Modifier.toggleable(value = option.isSelected, role = Role.Checkbox, onValueChange = { onClick() })
    } else {
        Modifier.selectable(selected = option.isSelected, role = Role.RadioButton, onClick = onClick)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(choice)
            .padding(horizontal = 16.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (multipleChoice) {
            // With null handlers, the checkbox and radio button take no clicks of their own, so
            // each tap is handled once, by the row.
            Checkbox(
                checked = option.isSelected,
                onCheckedChange = null,
                colors = CheckboxDefaults.colors(checkedColor = green100)
            )
        } else {
            RadioButton(
                selected = option.isSelected,
                onClick = null,
                colors = RadioButtonDefaults.colors(selectedColor = green100)
            )
        }
        Text(
            text = getTranslation(option.title, language),
            color = gray2,
            modifier = Modifier.padding(start = 8.dp)
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun QuestionDatePicker(uiState: QuestionnaireScreenUIState, events: QuestionnaireScreenUIEvents) {
    val datePickerState = rememberDatePickerState()
    // OK stays disabled until a day is picked, then hands the choice to DateInputConfirm. Cancel
    // and dismissing both call closeDateDialog.
    DatePickerDialog(
        onDismissRequest = events.closeDateDialog,
        confirmButton = {
            TextButton(
                onClick = DateInputConfirm(datePickerState, uiState, events),
                enabled = datePickerState.selectedDateMillis != null
            ) {
                Text(stringResource(R.string.label_ok))
            }
        },
        dismissButton = {
            TextButton(onClick = events.closeDateDialog) {
                Text(stringResource(R.string.cancel))
            }
        }
    ) {
        DatePicker(state = datePickerState)
    }
}

/**
 * The camera's live picture; the capture use case is bound with it each time the screen resumes
 * (for instance once the camera permission has been granted).
 */
@Composable
private fun CameraPreview(imageCapture: ImageCapture, modifier: Modifier) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered so recomposition keeps the same view, and with it the surface the preview is
    // bound to.
    val previewView = remember { PreviewView(context) }
    AndroidView(factory = { previewView }, modifier = modifier)
    // Runs on every resume and ends on pause or disposal. A different imageCapture instance
    // restarts it, so the new one gets bound.
    LifecycleResumeEffect(imageCapture) {
        bindCamera(lifecycleOwner, previewView, imageCapture)
        onPauseOrDispose { unbindCamera(context) }
    }
}

private fun unbindCamera(context: Context) {
    try {
        // getInstance returns a future, and the unbind runs on the main thread once the provider
        // is ready. Errors there, or in getting the future, are logged rather than thrown.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener({
            try {
                cameraProviderFuture.get().unbindAll()
            } catch (e: Exception) {
                logExceptionToCrashlytics("Questionnaire camera exception", e)
            }
        }, ContextCompat.getMainExecutor(context))
    } catch (e: Exception) {
        logExceptionToCrashlytics("Questionnaire camera exception", e)
    }
}

private fun bindCamera(lifecycleOwner: LifecycleOwner, previewView: PreviewView, imageCapture: ImageCapture) {
    val context = previewView.context
    try {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener({
            try {
                val cameraProvider = cameraProviderFuture.get()
                // The preview draws into the remembered PreviewView.
                val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
                // Whatever was bound before is released first, so each resume ends with just the
                // preview and capture use cases on the back camera.
                cameraProvider.unbindAll()
                // Tied to lifecycleOwner, so the camera also stops with that lifecycle, besides
                // the explicit unbind on pause.
                cameraProvider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
            } catch (e: Exception) {
                logExceptionToCrashlytics("Questionnaire camera exception", e)
            }
        }, ContextCompat.getMainExecutor(context))
    } catch (e: Exception) {
        logExceptionToCrashlytics("Questionnaire camera exception", e)
    }
}

/**
 * The shutter, a ConstraintLayout that animates its changes, as TakePhotoButtonContent expects.
 */
@Composable
private fun TakePhotoButton(
    events: QuestionnaireScreenUIEvents,
    uiState: QuestionnaireScreenUIState,
    takePicture: (File, (Boolean) -> Unit) -> Unit,
    context: Context,
) {
    // All of these are remembered so they outlive recomposition; LateMotionLayout and
    // TakePhotoButtonContent read and write the same instances.
    val startSet = remember { mutableStateOf<ConstraintSet?>(null) }
    val endSet = remember { mutableStateOf<ConstraintSet?>(null) }
    val scope = remember { ConstraintLayoutScope().apply { isAnimateChanges = true } }
    // neverEqualPolicy makes each write of Unit register as a change, so the tracker can signal
    // new content even though its value never differs.
    val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
    val compositionSource = remember { Ref<CompositionSource>().apply { value = CompositionSource.Unknown } }
    // CONFLATED keeps only the newest constraint set sent and drops any not yet taken.
    val channel = remember { Channel<ConstraintSet>(Channel.CONFLATED) }
    val coroutineScope = rememberCoroutineScope()
    val takePhotoLabel = stringResource(R.string.take_photo)

    // The arguments are positional: start set, end set, a default tween for the transition, the
    // channel, tracker and source, and standard optimization. The modifier carries the take-photo
    // label for accessibility.
    LateMotionLayout(
        startSet,
        endSet,
        tween(),
        channel,
        contentTracker,
        compositionSource,
        Optimizer.OPTIMIZATION_STANDARD,
        null,
        Modifier
            .fillMaxWidth()
            .semantics { contentDescription = takePhotoLabel }
    ) {
        // When the content reports an error through onError, the save-photo error message is shown
        // as a toast.
        scope.TakePhotoButtonContent(
            contentTracker = contentTracker,
            compositionSource = compositionSource,
            channel = channel,
            startSet = startSet,
            endSet = endSet,
            uiEvents = events,
            uiState = uiState,
            takePicture = takePicture,
            context = context,
            onError = { context.showToast(context.getString(R.string.save_photo_error)) },
            coroutineScope = coroutineScope
        )
    }
}
