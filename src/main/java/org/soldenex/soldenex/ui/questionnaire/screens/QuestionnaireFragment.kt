/*
 * Hosts the questionnaire's Compose screen and turns its UI events into calls on the shared
 * QuestionnaireViewModel and into navigation. onCreateView reads the fragment arguments into
 * fields that the event lambdas close over, then composes QuestionnaireScreen from the view
 * model's state flow. On the last page, continuing marks the questionnaire complete and either
 * goes to a given next destination or unwinds to the activity summary. Photos are taken through
 * the takePicture function into a fresh file. For a land survey, confirmed photos are also saved
 * as PhotoEntity rows built from the survey cached from LandSurveyViewModel, which is reloaded on
 * every resume.
 */
package org.soldenex.soldenex.ui.questionnaire.screens

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.dialogs.SettingsDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.sql.Timestamp
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.soldenex.soldenex.R
import org.soldenex.soldenex.db.models.LandSurveyEntity
import org.soldenex.soldenex.db.models.MetaData
import org.soldenex.soldenex.db.models.PhotoEntity
import org.soldenex.soldenex.ui.landsurvey.LandSurveyViewModel
import org.soldenex.soldenex.ui.questionnaire.QuestionnaireScreenUIEvents
import org.soldenex.soldenex.ui.questionnaire.QuestionnaireViewModel
import org.soldenex.soldenex.util.getCameraOutputDirectory
import org.soldenex.soldenex.util.showToast

/**
 * Both view models are scoped to the host activity, so their state outlives this fragment; that is
 * why onContinue clears the questionnaire UI state before leaving.
 */
@AndroidEntryPoint
class QuestionnaireFragment : Hilt_QuestionnaireFragment(), EasyPermissions.PermissionCallbacks {

    internal val viewModel: QuestionnaireViewModel by activityViewModels()
    private val surveyViewModel: LandSurveyViewModel by activityViewModels()

    /**
     * These hold their defaults until onCreateView runs. After that, a missing key yields 0 from
     * Bundle.getLong, and null appears only when the fragment has no arguments at all.
     */
    internal var questionnaireId: Long? = 0
    private var activityId: Long? = 0
    /**
     * surveyId 0 marks a questionnaire without a land survey: onImageConfirmed then skips
     * savePhotoToDb, and onValueChanged passes 0 on to the view model.
     */
    internal var surveyId: Long? = 0
    private lateinit var imageCapture: ImageCapture
    /**
     * Set by the observer in setObservers and stays null until LandSurveyViewModel delivers a
     * survey; savePhotoToDb depends on it being loaded.
     */
    private var landSurvey: LandSurveyEntity? = null

    // navigate to the next destination upon completion of questionnaire
    internal var nextDestinationArgs: Bundle? = null
    /**
     * -1 means no next destination, so onContinue pops back to the activity summary instead.
     */
    internal var nextDestination = -1

    /**
     * Takes a picture into the given file and reports whether it was saved. It is the device camera
     * (CameraX's ImageCapture, bound by the screen's camera preview); a host without a camera, such
     * as a JVM test, sets its own source of pictures here.
     */
    var takePicture: (File, (Boolean) -> Unit) -> Unit = { photoFile, onSaved ->
        takePictureWithCamera(photoFile, onSaved)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        questionnaireId = arguments?.getLong("questionnaireId")
        activityId = arguments?.getLong("activityId")
        surveyId = arguments?.getLong("surveyId")
        // The default keeps -1 when the key is absent, and the elvis covers a fragment without
        // arguments.
        nextDestination = arguments?.getInt("nextDestination", -1) ?: -1
        nextDestinationArgs = arguments?.getBundle("nextDestinationArgs")
        // Read here because the context is attached by now; requestPermission shows this text as
        // the rationale.
        cameraPermissionRationale = context?.getString(R.string.camera_rationale) ?: ""

        // A new ImageCapture is made each time the view is created and given to
        // QuestionnaireScreen, whose preview binds it. takePictureWithCamera uses the same
        // lateinit instance, so it must not run before this line.
        imageCapture = ImageCapture.Builder().build()

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // fragment itself, which can outlive its view on the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {

                // Page numbers are zero-based. With pageCount 3, continuing on pages 0 and 1 moves
                // forward, and on page 2 (2 + 1 == 3) it finishes the questionnaire.
                val events = QuestionnaireScreenUIEvents(
                    onNavigateUp = { pageNumber ->
                        if (pageNumber == 0) {
                            // On the first page, back leaves the questionnaire; on any later page
                            // it only steps to the previous page.
                            findNavController().popBackStack()
                        } else viewModel.goToPreviousPage()
                    },
                    onExitActivity = { findNavController().popBackStack() },
                    onContinue = { pageNumber, pageCount ->
                        if (pageNumber + 1 < pageCount)
                            viewModel.goToNextPage()
                        else {
                            // The last page completes the questionnaire, whichever way the flow
                            // goes on from here.
                            questionnaireId?.let {
                                // A null questionnaireId skips the marking, but navigation below
                                // still happens.
                                viewModel.markQuestionnaireAsCompleted(it)
                            }
                            // navigate to the next destination step
                            if (nextDestination != -1) {
                                // Popping this fragment before navigating keeps the finished
                                // questionnaire off the back stack, so back from the next
                                // destination does not return to it.
                                viewModel.clearUIState()
                                findNavController().popBackStack()
                                findNavController().navigate(
                                    nextDestination, nextDestinationArgs
                                )
                            } else {
                                // Without a next destination the questionnaire is the end of the
                                // flow: the stack unwinds to the activity summary, which stays on
                                // the stack (inclusive is false).
                                viewModel.clearUIState()
                                findNavController().popBackStack(
                                    R.id.activitySummaryFragment, false
                                )
                            }
                        }
                    },
                    onOptionSelected = { optionId, questionId, status ->
                        viewModel.updateOption(optionId, questionId, status)
                    },
                    getCurrentLanguage = {
                        viewModel.getCurrentAppLanguage()
                    },
                    getQuestionnaireWithPages = { questionnaireId?.let { it -> viewModel.getQuestionnaireWithPages(it) } },
                    getPageOptions = { viewModel.getPageOptions(it) },
                    updatePageHeaderAndDescription = { viewModel.updatePageHeaderAndDescription(it) },
                    onValueChanged = { input, questionId, questionCode ->
                        viewModel.updateUserInputState(input)
                        viewModel.updateUserInput(questionId, input, questionCode, surveyId ?: 0)
                    },
                    getUserInput = {
                        viewModel.getUserInput(it)
                    },
                    getUserDateInput = {
                        viewModel.getUserDateInput(it)
                    },
                    getSelectedDate = { questionId, date ->
                        viewModel.updateUserInput(questionId, date, "", 0)
                    },
                    getQuestionPhoto = { questionId ->
                        viewModel.getQuestionPhoto(questionId)
                    },
                    onImageCaptured = {
                        viewModel.updatePhotoResultUri(it)
                    },
                    onImageConfirmed = { imagePath, questionId ->
                        viewModel.updateQuestionPhoto(questionId, imagePath)
                        // A land survey also keeps the photo among its own; surveyId 0 means the
                        // questionnaire belongs to no land survey (e.g. a tree survey's).
                        if (surveyId != 0L) savePhotoToDb(imagePath)
                    },
                    checkCameraPermission = { requestCameraPermission() },
                    updatePhotoOutputDirectory = {
                        viewModel.updatePhotoOutputDirectory(getOutputDirectory())
                    },
                    retakePhoto = { viewModel.retakePhoto() },
                    openDateDialog = { viewModel.openDateDialog() },
                    closeDateDialog = { viewModel.closeDateDialog() }
                )

                // collectAsState recomposes the screen on each new UI state. takePicture is
                // wrapped in a lambda that reads the property at call time, so a replacement
                // assigned after composition still takes effect.
                QuestionnaireScreen(
                    events = events,
                    uiState = viewModel.questionnaireScreenUIState.collectAsState().value,
                    imageCapture = imageCapture,
                    takePicture = { photoFile, onSaved -> takePicture(photoFile, onSaved) }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers attach to viewLifecycleOwner, so they stop when the view is destroyed and are
        // attached again when it is recreated.
        setObservers()
    }

    private fun setObservers() {
        surveyViewModel.landSurvey.observe(
            viewLifecycleOwner
        ) {
            // Only the survey entity is kept; any photos delivered with it are not used here.
            landSurvey = it.landSurvey
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume so landSurvey matches the current survey before a photo is
        // saved; the result reaches the observer set in setObservers.
        surveyId?.let { surveyViewModel.getLandSurveyWithPhotosById(it) }
    }

    internal fun savePhotoToDb(imagePath: String) {
        try {
            // If landSurvey has not loaded yet, the non-null assertions throw, and the catch below
            // turns that into a toast. Each photo gets a new random UUID and records the current
            // time as its timestamp.
            val photo = PhotoEntity(
                landSurvey?.surveyId!!,
                null,
                UUID.randomUUID(),
                landSurvey?.measurementUUID!!,
                imagePath,
                "photo",
                MetaData(
                    Timestamp(System.currentTimeMillis()).toString(),
                    "",
                    null,
                    0F,
                    null,
                    "0",
                    "0",
                    "",
                    false
                )
            )
            surveyViewModel.saveQuestionnairePhotoToDb(photo)
        } catch (e: Exception) {
            // Any exception thrown while building or handing over the entity ends here, so a
            // failed save only shows a toast.
            requireContext().showToast(
                getString(R.string.save_photo_error)
            )
        }
    }

    private fun takePictureWithCamera(photoFile: File, onSaved: (Boolean) -> Unit) {
        // CameraX runs the callbacks on cameraExecutor, so onSaved is called on that background
        // thread and not on the main thread.
        imageCapture.takePicture(
            ImageCapture.OutputFileOptions.Builder(photoFile).build(),
            cameraExecutor,
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exception: ImageCaptureException) {
                    ImageCaptureErrorLogger(exception)
                    onSaved(false)
                }

                // Reports success once the picture has been written to photoFile.
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) = onSaved(true)
            }
        )
    }

    private fun hasCameraPermissions() = checkHasPermissions(REQUIRED_CAMERA_PERMISSIONS)

    private fun checkHasPermissions(permissions: Array<String>) =
        EasyPermissions.hasPermissions(requireContext(), *permissions)

    private fun requestPermission() {
        // The spread operator passes the permission array as varargs, and REQUEST_CODE_PERMISSIONS
        // identifies this request in the permission callbacks.
        EasyPermissions.requestPermissions(
            host = this,
            rationale = cameraPermissionRationale,
            requestCode = REQUEST_CODE_PERMISSIONS,
            perms = *REQUIRED_CAMERA_PERMISSIONS
        )
    }

    /**
     * Returns a new file path rather than a directory: a random UUID .jpg inside the camera output
     * directory, so each call gives a distinct path.
     */
    internal fun getOutputDirectory(): File {
        val mediaDir = this.getCameraOutputDirectory()
        return File(mediaDir, "${UUID.randomUUID()}.jpg")
    }

    internal fun requestCameraPermission() {
        // Prompts only when the permission is missing, so a granted camera permission triggers no
        // dialog.
        if (!hasCameraPermissions()) {
            requestPermission()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Only a permanent denial opens the settings dialog, because the system will no longer
        // show the prompt. An ordinary denial does nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            SettingsDialog.Builder(requireContext()).build().show()
        }
    }

    /**
     * Created on first use by the camera capture, which saves its picture there; a single thread
     * runs camera work one job at a time.
     */
    private val cameraExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to EasyPermissions, which calls this fragment's onPermissionsGranted
        // or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Stays empty until onCreateView loads the localized rationale.
     */
    private var cameraPermissionRationale: String = ""

    companion object {
        /**
         * Request code 10 tags the camera permission request so its result can be matched in the
         * callbacks.
         */
        private const val REQUEST_CODE_PERMISSIONS = 10
        private val REQUIRED_CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }
}
