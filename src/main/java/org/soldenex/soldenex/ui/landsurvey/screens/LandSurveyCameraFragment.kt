package org.soldenex.soldenex.ui.landsurvey.screens

import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.sql.Timestamp
import java.util.UUID
import kotlinx.coroutines.launch
import org.soldenex.soldenex.R
import org.soldenex.soldenex.db.models.MetaData
import org.soldenex.soldenex.db.models.PhotoEntity
import org.soldenex.soldenex.models.UserLocation
import org.soldenex.soldenex.ui.common.mapbottomsheet.MapBottomSheet
import org.soldenex.soldenex.ui.common.mapbottomsheet.MapBottomSheetEvent
import org.soldenex.soldenex.ui.common.mapbottomsheet.MapEntry
import org.soldenex.soldenex.ui.common.mapbottomsheet.viewmodel.MapBottomSheetViewModel
import org.soldenex.soldenex.ui.dashboard.home.HomeViewModel
import org.soldenex.soldenex.ui.landsurvey.LandSurveyViewModel
import org.soldenex.soldenex.util.CameraHelper
import org.soldenex.soldenex.util.format
import org.soldenex.soldenex.util.getCameraOutputDirectory
import org.soldenex.soldenex.util.hideView
import org.soldenex.soldenex.util.logExceptionToCrashlytics
import org.soldenex.soldenex.util.setUpSOLDENEXToolbar
import org.soldenex.soldenex.util.showToast
import org.soldenex.soldenex.util.showView
import org.soldenex.soldenex.util.toIsoString

/**
 * The land survey camera: once the GPS fix is good enough, the user takes the soil photo or the
 * photo of the next land corner (argument imageType); the photo is stored with its fix and the
 * confirm screen opens on it.
 */
@AndroidEntryPoint
class LandSurveyCameraFragment : Hilt_LandSurveyCameraFragment() {

    internal val surveyViewModel: LandSurveyViewModel by activityViewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()
    internal val mapBottomSheetViewModel: MapBottomSheetViewModel by viewModels()

    internal val binding by viewBinding(bindFragmentLandSurveyCamera)

    /**
     * Land photos already stored; setTitle names the next one as this count plus one.
     */
    internal var numberOfLandPhotos = 0
    internal var imageDimensions: Point? = null

    /**
     * The latest fix, and the fix the photo being processed was taken at.
     */
    internal var gpsLocation: Location? = null
    private var imageLocation: Location? = null
    internal var consecutiveIgnoredLocationUpdates = 0

    private var imageCapture: ImageCapture? = null
    private var gpsModalTimer: CountDownTimer? = null
    /**
     * Lives as long as the fragment, not the view, and is shut down in onDestroy.
     */
    private val cameraExecutor = newCameraExecutor()

    /** A photo opened without a type (the confirm screen's "next") is a land photo. */
    private val imageType: String
        get() = arguments?.getString("imageType") ?: "land_photo"

    /**
     * Takes a picture into the given file and reports whether it was saved. It is the device camera
     * (CameraX's ImageCapture, bound in startCamera); a host without a camera, such as a JVM test,
     * sets its own source of pictures here.
     */
    var takePicture: (File, (Boolean) -> Unit) -> Unit = { photoFile, onSaved ->
        takePictureWithCamera(photoFile, onSaved)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_land_survey_camera, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fields outlive the view; clearing them keeps a fix from an earlier view out of the next
        // photo.
        gpsLocation = null
        consecutiveIgnoredLocationUpdates = 0
        binding.toolbar.setUpSOLDENEXToolbar(
            { findNavController().popBackStack() },
            { findNavController().popBackStack(R.id.activitySummaryFragment, false) }
        )
        // takePhoto checks the fix itself too, so an enabled button cannot bypass the threshold.
        binding.takePictureButton.isEnabled = false
        binding.landPhotosRing.visibility = View.INVISIBLE
        binding.takePictureButton.setOnClickListener { takePhoto() }
        setTitle()
        setUpMapBottomSheet()
        startCamera()

        // The id of an earlier photo would open the confirm screen again.
        surveyViewModel.resetPhotoId()
        // Without an activity id no threshold is loaded, and while it is unset takePhoto does
        // nothing.
        surveyViewModel.getActivityEntityAndJson()?.entity?.activityId?.let {
            surveyViewModel.getGPSAccuracyThreshold(it)
        }
        // Without a survey id no survey is loaded, so savePhotoToDb reports a save error.
        surveyViewModel.surveyId?.let {
            surveyViewModel.getLandSurveyWithPhotosById(it)
            surveyViewModel.getNumberOfLandPhotos(it)
        }
        surveyViewModel.gpsAccuracyThreshold.observe(viewLifecycleOwner, (this::setUpGpsThresholdBanner).observer())

        viewLifecycleOwner.lifecycleScope.launch {
            // Camera state and location are collected only while started; stopping cancels both,
            // and starting resumes them.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeCameraState(this@LandSurveyCameraFragment)
                launch { homeViewModel.deviceLocation.collect(LocationCollector(this@LandSurveyCameraFragment)) }
            }
        }
    }

    private fun setUpMapBottomSheet() {
        binding.landSurveyMapButton.setOnClickListener {
            // Each opening is a map session: closing the sheet clears it, and the sheet loads the
            // plot and zones again as it shows.
            mapBottomSheetViewModel.handleMapBottomSheetEvent(MapBottomSheetEvent.OnInitialiseMapEntry(MapEntry.LAND_SURVEY))
            mapBottomSheetViewModel.handleMapBottomSheetEvent(MapBottomSheetEvent.OnShowBottomSheet(true))
        }
        binding.landSurveyCameraBottomSheet.setContent {
            val uiState = mapBottomSheetViewModel.mapBottomSheetState.collectAsStateWithLifecycle()
            // No half-open state: the sheet is either fully expanded or hidden.
            val sheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true,
                confirmValueChange = SheetValueChangeAllowed
            )
            val scope = rememberCoroutineScope()
            // Re-runs whenever showBottomSheet flips, moving the sheet to match.
            LaunchedEffect(uiState.value.showBottomSheet) {
                sheetState.showOrHideMapSheet(uiState)
            }
            // Composed only while shown, so closing removes the sheet from composition.
            if (uiState.value.showBottomSheet) {
                MapBottomSheet(
                    sheetState = sheetState,
                    state = uiState.value,
                    event = { mapBottomSheetViewModel.handleMapBottomSheetEvent(it) },
                    plannedActivity = surveyViewModel.getActivityEntityAndJson(),
                    onDismiss = SheetOpenAction(scope, this@LandSurveyCameraFragment, sheetState)
                )
            }
        }
    }

    private fun startCamera() {
        val preview = binding.landPhotoCameraPreview
        // A camera that fails to start is logged, not thrown. imageCapture then stays null, and
        // every shot reports a save error.
        try {
            CameraHelper(
                requireContext(),
                viewLifecycleOwner,
                preview.surfaceProvider,
                preview,
                "TakeLandSurveyPhoto"
            ) { imageCapture = it }.initializeCamera()
        } catch (e: Exception) {
            logExceptionToCrashlytics("TakeLandSurveyPhoto camera", e)
        }
    }

    private fun takePictureWithCamera(photoFile: File, onSaved: (Boolean) -> Unit) {
        // With no camera bound, the result is false at once, on the calling thread.
        val imageCapture = imageCapture ?: return onSaved(false)
        imageCapture.takePicture(
            ImageCapture.OutputFileOptions.Builder(photoFile).build(),
            cameraExecutor,
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    logExceptionToCrashlytics("Image capture exception", exc)
                    onSaved(false)
                }

                // Both callbacks run on cameraExecutor, not on the main thread.
                override fun onImageSaved(results: ImageCapture.OutputFileResults) = onSaved(true)
            }
        )
    }

    /**
     * The shutter: the photo needs a fix within the accuracy threshold, which is kept with it.
     */
    private fun takePhoto() {
        val location = gpsLocation ?: return
        val threshold = surveyViewModel.gpsAccuracyThreshold.value ?: return
        // Accuracy is a radius in meters. With a 10 m threshold, a 12 m fix is refused and a 10 m
        // fix accepted.
        if (location.accuracy > threshold) return
        // The fix is pinned here, so updates arriving during the capture do not change what is
        // stored.
        imageLocation = location
        // Off while one capture runs; this method turns it back on only after a failed save.
        binding.takePictureButton.isEnabled = false
        // A random name per photo, so no capture overwrites another.
        val photoFile = File(getCameraOutputDirectory(), UUID.randomUUID().toString() + ".jpg")
        takePicture(photoFile) { saved ->
            // The camera reports on its own thread, and perhaps after the screen was left.
            lifecycleScope.launch {
                // If the fragment has left, nothing more happens; the file stays where it was
                // written.
                if (!isAdded) return@launch
                if (saved) {
                    processSavedPhoto(this@LandSurveyCameraFragment, photoFile)
                } else if (view != null) {
                    binding.takePictureButton.isEnabled = true
                    requireContext().showToast(getString(R.string.save_photo_error))
                }
            }
        }
    }

    /**
     * Stores the photo at [imagePath] with the fix it was taken at; the new row's id opens the
     * confirm screen (collectPhotoId).
     */
    internal fun savePhotoToDb(imagePath: String) {
        // A loaded survey with a different survey id is not used, and the photo is refused.
        val landSurvey = surveyViewModel.landSurvey.value?.landSurvey
            ?.takeIf { it.surveyId == surveyViewModel.surveyId }
        val location = imageLocation
        if (landSurvey == null || location == null) {
            if (view != null) binding.takePictureButton.isEnabled = true
            requireContext().showToast(getString(R.string.save_photo_error))
            return
        }
        // Dimensions are stored as "x,y", so a 4000 by 3000 image gives "4000,3000", or null when
        // unknown. Coordinates are stored as strings.
        val photo = PhotoEntity(
            landSurvey.surveyId,
            null,
            UUID.randomUUID(),
            landSurvey.measurementUUID,
            imagePath,
            imageType,
            MetaData(
                Timestamp(System.currentTimeMillis()).toIsoString(),
                imageDimensions?.let { "${it.x},${it.y}" },
                UserLocation(location.latitude.toString(), location.longitude.toString()),
                location.accuracy,
                location.bearing,
                null,
                null,
                null,
                false
            )
        )
        surveyViewModel.savePhotoToDb(photo)
    }

    internal fun setTitle() {
        // Only "soil_photo" gets the soil title; every other type counts as a land photo.
        binding.photoTitleTextView.text = if (imageType == "soil_photo") {
            getString(R.string.text_soil_photo)
        } else {
            // The photo about to be taken: with two land photos stored it is the third.
            getString(R.string.land_photos_count, numberOfLandPhotos + 1)
        }
    }

    private fun setUpGpsThresholdBanner(threshold: Float) {
        binding.gpsModal.gpsThresholdBanner.text =
            getString(R.string.acquiring_gps_text).format(threshold)
    }

    /**
     * Shown while the fix is not good enough; "Try again later" is enabled after 15 seconds and
     * leaves the survey.
     */
    internal fun showGpsModal() {
        val modal = binding.gpsModal
        // Already open: returning keeps the running countdown instead of restarting it.
        if (modal.root.visibility == View.VISIBLE) return
        binding.currentGPSLabel.hideView()
        modal.tryAgainLaterBtn.isEnabled = false
        modal.tryAgainLaterBtn.setOnClickListener { closeLandSurvey() }
        modal.skipGpsBtn.hideView()
        // Any earlier countdown is cancelled, so only one can enable the button.
        gpsModalTimer?.cancel()
        gpsModalTimer = GpsModalCountDownTimer(modal).start()
        modal.gpsPulsar.start()
        modal.root.showView()
    }

    internal fun dismissDialog() {
        gpsModalTimer?.cancel()
        binding.gpsModal.root.hideView()
        binding.currentGPSLabel.showView()
    }

    internal fun updateGPS(location: Location) {
        binding.gpsModal.gpsTitle.text =
            "${getString(R.string.localising_gps_text)} ${location.accuracy.format(1)} m"
    }

    private fun closeLandSurvey() {
        gpsModalTimer?.cancel()
        findNavController().popBackStack(R.id.activitySummaryFragment, false)
    }

    override fun onPause() {
        super.onPause()
        gpsModalTimer?.cancel()
    }

    override fun onDestroyView() {
        // The timer touches the modal's views, so it is cancelled and dropped with the view.
        gpsModalTimer?.cancel()
        gpsModalTimer = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shut down only once the fragment is gone, since captures from any of its views use this
        // executor.
        cameraExecutor.shutdown()
    }
}
