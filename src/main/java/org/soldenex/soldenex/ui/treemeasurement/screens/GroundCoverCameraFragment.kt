/*
 * Runs a ground-cover photo loop: a camera preview whose shutter is enabled only while the
 * device's GPS accuracy is below the view model's threshold. Each capture is shown for review, and
 * "next" or "finish" saves it through TMViewModel with the fix taken at the shutter press.
 * onResume starts a location collector that shows or hides the GPS modal and arms the shutter;
 * onPause cancels it and the modal timer. gpsLocation, imageLocation, imagePath, imageDimensions
 * and numberOfGroundCoverPhotos are shared fields that carry one photo from capture to save, and
 * the photo count decides when the finish button appears.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens

import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.soldenex.soldenex.R
import org.soldenex.soldenex.databinding.GroundCoverCameraFragmentBinding
import org.soldenex.soldenex.databinding.GroundCoverPhotoResultBinding
import org.soldenex.soldenex.models.UserLocation
import org.soldenex.soldenex.ui.dashboard.home.HomeViewModel
import org.soldenex.soldenex.ui.forestinventory.dialogs.FinishMeasurementDialog
import org.soldenex.soldenex.ui.treemeasurement.TMViewModel
import org.soldenex.soldenex.util.CameraHelper
import org.soldenex.soldenex.util.compressPhoto
import org.soldenex.soldenex.util.format
import org.soldenex.soldenex.util.getCameraOutputDirectory
import org.soldenex.soldenex.util.getImageDimensions
import org.soldenex.soldenex.util.hideView
import org.soldenex.soldenex.util.logExceptionToCrashlytics
import org.soldenex.soldenex.util.setFlashMode
import org.soldenex.soldenex.util.setUpSOLDENEXToolbar
import org.soldenex.soldenex.util.showToast
import org.soldenex.soldenex.util.showView

@AndroidEntryPoint
class GroundCoverCameraFragment :
    Hilt_GroundCoverCameraFragment() {

    /**
     * Activity-scoped, so its deviceLocation flow is shared with other screens of the activity.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Activity-scoped and shared with the tree measurement screens; it supplies the accuracy
     * threshold, compression settings, inventoryId and the save call.
     */
    val viewModel: TMViewModel by activityViewModels()

    /**
     * Binds to the view returned by onCreateView, so that layout must be inflated there.
     */
    private val binding by viewBinding(GroundCoverCameraFragmentBinding::bind)

    /**
     * Null until CameraHelper reports the bound use case; while it is null, captures silently do
     * nothing.
     */
    private var imageCapture: ImageCapture? = null

    private var cameraFlashOn = false
    /**
     * Shown in the title; raised after each successful "next" save and recomputed on every resume.
     * It reveals the finish button at 4 or more and the first tip above 1.
     */
    private var numberOfGroundCoverPhotos = 0

    private var surfaceProvider: Preview.SurfaceProvider? = null
    /**
     * Empty until a capture completes; cleared after a "next" save.
     */
    private var imagePath = ""
    private var imageDimensions: Point? = null

    /**
     * Latest fix whose accuracy is below the threshold; set to null when the fix is lost or too
     * poor.
     */
    private var gpsLocation: Location? = null
    /**
     * Snapshot taken at the shutter press, so the save records where the photo was taken rather
     * than a later fix.
     */
    private var imageLocation: Location? = null
    /**
     * Non-null while a modal countdown is running; dismissGpsModal cancels it and sets it back to
     * null.
     */
    private var gpsModalTimer: CountDownTimer? = null
    private var locationUpdatesJob: Job? = null

    private val finishMeasurementDialog by lazy {
        FinishMeasurementDialog.newInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.ground_cover_camera_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The first action goes back one screen; the second asks about finishing the
            // measurement.
            toolbar.setUpSOLDENEXToolbar(
                { findNavController().popBackStack() },
                { showFinishMeasuringDialog() }
            )
            // Captured before startCamera because CameraHelper is given this provider.
            surfaceProvider = photoCameraPreview.surfaceProvider
            startCamera()
            initializeViews(this)
            initializePhotoResultViews(groundCoverPhotoResult)
        }
    }

    private fun showFinishMeasuringDialog() {
        // Does nothing unless the fragment is attached and visible.
        if (isAdded && isVisible) finishMeasurementDialog.show(childFragmentManager, "finish measurement")
    }

    private fun startCamera() {
        // Setup errors are logged and swallowed, so the screen stays open with imageCapture null
        // and the shutter has no effect.
        try {
            CameraHelper(
                requireContext(),
                this,
                surfaceProvider,
                binding.photoCameraPreview,
                "TakeGroundCoverPhoto",
                onCameraInitialized = { imageCapture = it }
            ).initializeCamera()
        } catch (e: Exception) {
            logExceptionToCrashlytics("TakeGroundCoverPhoto camera", e)
        }
    }

    private fun initializeViews(
        binding: GroundCoverCameraFragmentBinding
    ) = with(binding) {

        takePictureButton.setOnClickListener { takeLocationAndPhoto() }

        toggleGroundCoverTips.setOnClickListener { toggleGroundCoverTips() }

        flashLightToggle.setOnClickListener {
            // Only read when a picture is taken and when the measurement is saved.
            cameraFlashOn = !cameraFlashOn
            val flashIcon = if (cameraFlashOn) {
                R.drawable.ic_baseline_flash_on_24
            } else {
                R.drawable.ic_baseline_flash_off_24
            }
            flashLightToggle.setImageResource(flashIcon)
        }

        closeTips.setOnClickListener { binding.groundCoverTips.hideView() }
    }

    internal fun setTitle() {
        binding.photoTitleTextView.text = getString(
            R.string.ground_cover_photos,
        ).format(numberOfGroundCoverPhotos)
    }

    private fun initializePhotoResultViews(
        photoResult: GroundCoverPhotoResultBinding
    ) = with(photoResult) {

        // On success the count rises, the path is cleared and the preview returns. On failure a
        // toast is shown and the result stays on screen for another try or a retake.
        takeNextGroundCoverPhoto.setOnClickListener {
            lifecycleScope.launch {
                if (saveGroundCoverPhoto()) {
                    numberOfGroundCoverPhotos++
                    setTitle()
                    imagePath = ""
                    hideGroundCoverResult()
                } else {
                    requireContext().showToast(getString(R.string.failed_to_save_measurement))
                }
            }
        }

        // Saves the photo under review, then leaves for tree measurement; nothing is navigated if
        // the save fails.
        finishGroundCover.setOnClickListener {
            lifecycleScope.launch {
                if (saveGroundCoverPhoto()) {
                    continueToTreeMeasurement()
                } else {
                    requireContext().showToast(getString(R.string.failed_to_save_measurement))
                }
            }
        }

        retakeButton.setOnClickListener {
            // Discards the photo without saving it; the next capture overwrites imagePath.
            hideGroundCoverResult()
        }
    }

    internal fun showGroundCoverResult() {
        with(binding) {
            photoCameraPreview.hideView()
            gpsLabel.hideView()
            constraintLayout.hideView()
            // The GPS modal is kept hidden while a result is under review; showGpsModal applies
            // the same rule.
            gpsModal.root.hideView()
            groundCoverTips.hideView()
            Glide.with(requireContext())
                .load(imagePath)
                .into(groundCoverPhotoResult.displayPhotoImageView)
            groundCoverPhotoResult.root.showView()
            // With a count of 3 only "next" is offered; at 4 the finish button is also shown.
            if (numberOfGroundCoverPhotos >= 4) {
                groundCoverPhotoResult.finishGroundCover.showView()
            }
        }
    }

    internal fun hideGroundCoverResult() {
        with(binding) {
            photoCameraPreview.showView()
            gpsLabel.showView()
            constraintLayout.showView()
            gpsModal.root.showView()
            groundCoverPhotoResult.root.hideView()
        }
    }

    private fun toggleGroundCoverTips() {
        with(binding) {
            if (numberOfGroundCoverPhotos > 1) {
                tipOne.showView()
            }
            groundCoverTips.showView()
        }
    }

    /**
     * @return true if successfully saved measurement
     */
    internal suspend fun saveGroundCoverPhoto(): Boolean {

        // Null means no shutter press has passed the accuracy check, so nothing is saved and the
        // caller shows a toast.
        val imageLocation = imageLocation ?: return false

        val location = UserLocation(
            imageLocation.latitude.toString(),
            imageLocation.longitude.toString()
        )
        val gpsAccuracy = imageLocation.accuracy
        val gpsBearing = imageLocation.bearing
        // Uses the toggle's value at save time.
        val flashIsEnabled = cameraFlashOn

        return viewModel.saveGroundCoverMeasurement(
            imagePath = imagePath,
            gpsLocation = location,
            gpsAccuracy = gpsAccuracy,
            gpsBearing = gpsBearing,
            flashIsEnabled = flashIsEnabled,
            inventoryId = viewModel.inventoryId,
            imageDimensions = imageDimensions
        )
    }

    internal fun continueToTreeMeasurement() {
        // Go back to the tree camera if it is already on the back stack
        val navigatedBackToTreeCameraFragment = findNavController().popBackStack(
            R.id.treeMeasurementCameraFragment,
            false
        )
        if (!navigatedBackToTreeCameraFragment) {
            // Navigate forward to TreeMeasurementCameraFragment
            findNavController().navigate(R.id.treeMeasurementCameraFragment)
        }
    }

    /**
     * Called from every onResume. The collector it launches is cancelled in onPause.
     * Updates arriving after the view is gone are dropped by the guard below.
     */
    private fun observeLocationUpdates() = lifecycleScope.launch {
        // Runs on the main thread in lifecycleScope, so the view updates below are made directly.
        homeViewModel.deviceLocation.collect { location ->
            // exit early if fragment is not attached or view is not available
            if (view == null || !isAdded || isRemoving || isDetached) return@collect

            // show GPS modal if location is not available or we can't move on because GPS accuracy is insufficient
            if (location == null || (location.accuracy > viewModel.gpsAccuracyThreshold && !viewModel.skipGPS.value!!)) {
                showGpsModal()
                binding.takePictureButton.isEnabled = false
                binding.photoRing.visibility = View.INVISIBLE
                gpsLocation = null
            }
            // The modal title is refreshed on every emission, even while the modal is hidden.
            onGPSUpdate(location)
            location?.let(::updateUI)
        }
    }

    internal fun updateUI(location: Location) {
        // Strictly below: an accuracy equal to the threshold passes neither this check nor the
        // collector's, so the previous state is kept.
        if (location.accuracy < viewModel.gpsAccuracyThreshold) {
            gpsLocation = location
            dismissGpsModal()
            binding.takePictureButton.isEnabled = true
            binding.photoRing.visibility = View.VISIBLE
        }
        // One decimal, e.g. 4.26 is shown as "4.3 m" after the label.
        binding.lpCurrentGPS.text = String.format(
            "%s %.1f m",
            getString(R.string.gps_accuracy),
            location.accuracy
        )
    }

    private fun dismissGpsModal() {
        // Setting the timer to null lets the next showGpsModal start a fresh 15 s countdown.
        gpsModalTimer?.cancel()
        gpsModalTimer = null
        binding.gpsModal.root.hideView()
        binding.currentGPSLabel.showView()
    }

    internal fun showGpsModal() {
        val modal = binding.gpsModal
        binding.currentGPSLabel.hideView()

        // A timer is started only when none is running, so repeated modal calls never leave two
        // timers enabling the button.

        if (binding.groundCoverPhotoResult.root.visibility == View.VISIBLE) {
            // When a result is under review, the modal stays hidden, but the timer, pulsar and
            // banner below are still set up.
            binding.gpsModal.root.hideView()
        } else {
            modal.root.showView()
        }

        // After 15 s the "try again later" button is enabled; ticks do nothing. Nothing here
        // disables it again.
        val timeoutMs = 15000L
        if (gpsModalTimer == null) {
            gpsModalTimer = object : CountDownTimer(timeoutMs, 1000L) {
                override fun onFinish() {
                    modal.tryAgainLaterBtn.isEnabled = true
                }

                override fun onTick(millisUntilFinished: Long) = Unit
            }.start()
        }
        modal.gpsPulsar.start()
        // Leaves the measurement by popping back to the home screen.
        modal.tryAgainLaterBtn.setOnClickListener { closeMeasurementActivity() }
        modal.skipGpsBtn.visibility = View.GONE
        setGpsObservers()
    }

    internal fun onGPSUpdate(location: Location?) {
        val modal = binding.gpsModal
        if (location != null) {
            // One decimal place, matching the accuracy label.
            val accuracy = location.accuracy.format(1)
            val gpsWithAccuracy = "${resources.getString(R.string.localising_gps_text)} $accuracy m"
            modal.gpsTitle.text = gpsWithAccuracy
        } else {
            val gpsWithoutAccuracy = "${resources.getString(R.string.localising_gps_text)} ..."
            modal.gpsTitle.text = gpsWithoutAccuracy
        }
    }

    private fun setGpsObservers() {
        setUpGpsThresholdBanner(viewModel.gpsAccuracyThreshold)
    }

    private fun setUpGpsThresholdBanner(threshold: Float) {
        val modal = binding.gpsModal
        modal.gpsThresholdBanner.text =
            resources.getString(R.string.acquiring_gps_text).format(threshold)
    }

    private fun closeMeasurementActivity() {
        gpsModalTimer?.cancel()
        // Pops back to the home destination and keeps it; the modal is hidden afterwards.
        findNavController().popBackStack(R.id.homeFragment, false)
        binding.gpsModal.root.hideView()
    }

    private fun takeLocationAndPhoto() {
        // A press with no qualifying fix is ignored; the threshold is checked again at the moment
        // of the press.
        gpsLocation?.let {
            if (it.accuracy < viewModel.gpsAccuracyThreshold) {
                imageLocation = gpsLocation
                takeGroundCoverPhoto()
            }
        }
    }


    /**
     * Takes a picture into the given file and reports whether it was saved. It is the device camera
     * (CameraX's ImageCapture, bound in startCamera); a host without a camera, such as a JVM test,
     * sets its own source of pictures here.
     */
    var takePicture: (File, (Boolean) -> Unit) -> Unit = { photoFile, onSaved ->
        takePictureWithCamera(photoFile, onSaved)
    }

    private fun takeGroundCoverPhoto() {
        // create a new file to save the photo
        val photoFile = File(
            getCameraOutputDirectory(),
            UUID.randomUUID().toString() + ".jpg"
        )

        takePicture(photoFile) { saved ->
            // On failure imagePath is unchanged and the result view is not shown.
            if (saved) lifecycleScope.launch {
                // Dimensions are read from the file as captured, before any compression.
                imageDimensions = getImageDimensions(photoFile.absolutePath)

                // When compression is required, the compressed file's path is stored and shown
                // instead of the original.
                val path = if (!viewModel.imageCompressionRequired) {
                    photoFile.absolutePath
                } else {
                    requireContext().compressPhoto(
                        photoFile,
                        viewModel.imageResolution,
                        viewModel.imageQuality
                    )
                }
                imagePath = path
                showGroundCoverResult()
            }
        }
    }

    private fun takePictureWithCamera(photoFile: File, onSaved: (Boolean) -> Unit) {

        // With no bound camera it returns without calling onSaved, so no result is shown.
        val imageCapture = imageCapture ?: return

        // change built-in flash mode
        imageCapture.setFlashMode(cameraFlashOn)

        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        // The callback runs on the main executor, so onSaved may touch views and launch in
        // lifecycleScope.
        imageCapture.takePicture(outputOptions,
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                // On failure the error is only logged.
                override fun onError(exc: ImageCaptureException) {
                    logExceptionToCrashlytics("Image capture exception", exc)
                }

                override fun onImageSaved(results: ImageCapture.OutputFileResults) = onSaved(true)
            })
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts a new collector; onPause cancels it.
        locationUpdatesJob = observeLocationUpdates()
        // Recomputes the photo count on every resume.
        getLastFourMeasurements()
    }

    private fun getLastFourMeasurements() {
        lifecycleScope.launch {
            // -1 is used when the view model has no inventory id.
            val inventoryId = viewModel.inventoryId ?: -1L
            // Keeps only ground-cover entries, matched without regard to case.
            val lastFourMeasurements = viewModel.getLastFourMeasurements(inventoryId).filter {
                it.measurementType.equals("ground_cover", ignoreCase = true)
            }
            // When groundCoverFrequency is above 3, the count is rebuilt from stored data. It is
            // the ground-cover entries among the last four measurements plus the photo about to be
            // taken, e.g. two stored gives 3. Otherwise the in-memory count is kept, starting at
            // 1.
            numberOfGroundCoverPhotos =
                if (viewModel.groundCoverFrequency > 3) lastFourMeasurements.count() + 1 else maxOf(numberOfGroundCoverPhotos, 1)
            setTitle()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops location handling and the modal countdown while the fragment is paused.
        locationUpdatesJob?.cancel()
        dismissGpsModal()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the preview's provider together with the view.
        surfaceProvider = null
    }
}
