/*
 * Runs the tree camera screen: onViewCreated performs a series of wiring steps, after which the
 * screen reacts to four sources. These are the device location (collected while resumed by
 * LocationUpdatesCollector), the selected tree type (collected while started by
 * TreeTypeUiStateCollector), the map sheet state, and clicks. The shutter path goes from the
 * gpsLocation check to takePicture into a fresh file, and then to saveAndMeasurePhoto. A finished
 * measurement comes in through onBigTreeMeasurement or onSmallTreeMeasurement, both of which copy
 * the photo fields into the activity-scoped TMViewModel through keepPhoto. The processing modal
 * also locks the shutter: while it shows, enablePhotoButton does nothing.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens

import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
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
import java.util.UUID
import kotlinx.coroutines.launch
import org.soldenex.soldenex.R
import org.soldenex.soldenex.measurement.DiameterMeasurement
import org.soldenex.soldenex.ui.common.mapbottomsheet.MapBottomSheet
import org.soldenex.soldenex.ui.common.mapbottomsheet.MapBottomSheetEvent
import org.soldenex.soldenex.ui.common.mapbottomsheet.MapEntry
import org.soldenex.soldenex.ui.common.mapbottomsheet.viewmodel.MapBottomSheetViewModel
import org.soldenex.soldenex.ui.dashboard.home.HomeViewModel
import org.soldenex.soldenex.ui.forestinventory.dialogs.FinishMeasurementDialog
import org.soldenex.soldenex.ui.gonogozones.GoNoGoZonesViewModel
import org.soldenex.soldenex.ui.treemeasurement.TMViewModel
import org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.SeedlingROISize
import org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.SelectedTreeTypeUiState
import org.soldenex.soldenex.util.CameraHelper
import org.soldenex.soldenex.util.format
import org.soldenex.soldenex.util.getCameraOutputDirectory
import org.soldenex.soldenex.util.hideView
import org.soldenex.soldenex.util.logExceptionToCrashlytics
import org.soldenex.soldenex.util.setFlashMode
import org.soldenex.soldenex.util.setUpSOLDENEXToolbar
import org.soldenex.soldenex.util.showToast
import org.soldenex.soldenex.util.showView

/**
 * The tree camera: the user picks the tree type, waits for a good enough GPS fix and takes the
 * photo, which is measured (big tree) or checked (little tree, seedling). A measured tree goes on
 * to the results, a checked one to the species; a photo that fails shows the retake dialog, which
 * offers to skip the measurement once the retries are used up.
 */
@AndroidEntryPoint
class TreeMeasurementCameraFragment : Hilt_TreeMeasurementCameraFragment() {

    /**
     * Activity-scoped, so the results screen reads the photo fields that keepPhoto writes here
     * from the same instance.
     */
    internal val viewModel: TMViewModel by activityViewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Fragment-scoped, so the map sheet state belongs to this screen alone.
     */
    internal val mapBottomSheetViewModel: MapBottomSheetViewModel by viewModels()
    private val goNoGoZonesViewModel: GoNoGoZonesViewModel by viewModels()

    internal val binding by viewBinding(TreeMeasurementCameraBinder)

    /**
     * Copied into the view model by keepPhoto; it stays empty until something sets it.
     */
    internal var imagePath = ""
    internal var imageDimensions: Point? = null

    /**
     * The last GPS fix good enough for a photo, and the fix the photo being processed was taken at.
     */
    internal var gpsLocation: Location? = null
    /**
     * Taken from gpsLocation at the shutter press, so a later location can't change the one stored
     * with a photo already taken.
     */
    private var imageLocation: Location? = null
    /**
     * Reset to 0 on each new view, together with gpsLocation, so a returning visit starts with no
     * location.
     */
    internal var consecutiveIgnoredLocationUpdates = 0

    private var imageCapture: ImageCapture? = null
    /**
     * Read when each picture is taken, and stored with the photo by keepPhoto.
     */
    private var cameraFlashOn = false
    /**
     * Kept so that the modal's timer can be cancelled when the modal closes, the screen pauses,
     * the activity is left or the view goes away.
     */
    private var gpsModalTimer: CountDownTimer? = null

    /**
     * One instance per fragment; showDialog checks its isAdded so it is never shown twice at once.
     */
    private val finishMeasurementDialog by lazy { FinishMeasurementDialog.newInstance() }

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
    ): View = inflater.inflate(R.layout.fragment_tree_measurement_camera, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment can outlive its view on the back stack, so the location and the counter
        // left from a previous view are cleared here.
        gpsLocation = null
        consecutiveIgnoredLocationUpdates = 0
        setUpToolbarAndBack()
        setUpTreeTypes()
        setUpCameraControls()
        setUpProcessingModal()
        setUpMapBottomSheet()
        // Binding the camera supplies imageCapture; until then, a shutter press reports a failed
        // save.
        startCamera()

        // The zone lookup needs the activity before the zones are loaded.
        goNoGoZonesViewModel.activityEntityAndJson = viewModel.activityEntityAndJson
        goNoGoZonesViewModel.getGoNoGoZonesByProjectId()

        // Location updates are taken only while resumed, so a paused screen keeps its last
        // location.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                homeViewModel.deviceLocation.collect(LocationUpdatesCollector(this@TreeMeasurementCameraFragment))
            }
        }
    }

    private fun setUpToolbarAndBack() {
        binding.toolbar.setUpSOLDENEXToolbar(
            { viewLifecycleOwner.lifecycleScope.launch { checkFirstMeasurementForToolbar() } },
            {
                // A many-tree activity asks before finishing; a one-tree activity goes straight
                // back to home.
                if (viewModel.measuringManyTrees) showDialog() else closeMeasurementActivity()
            }
        )
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val fragment = this@TreeMeasurementCameraFragment
                    // Launched in the view's scope, so it is dropped if the view goes away before
                    // it finishes.
                    viewLifecycleOwner.lifecycleScope.launch { fragment.handleOnBackPressed() }
                }
            }
        )
    }

    private fun setUpTreeTypes() = with(binding) {
        tmSwitcher.setTreeTypes(viewModel.treeTypes)
        tmSwitcher.setOnTreeTypeSelectedListener(viewModel::selectTreeType)
        // The option index maps to SeedlingROISize in declaration order, so the size options must
        // list the sizes in that same order.
        sizeOptionsView.setOnOptionClickListener { index ->
            viewModel.selectTreeType(SelectedTreeTypeUiState.SeedlingSelected(SeedlingROISize.entries[index]))
        }
        // The overlay's circle, as fractions, goes to the view model every time it changes.
        cameraOverlay.onROIChanged = { viewModel.roiCircleFractions = it }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected while started, so the switcher and the overlay follow the type even before
            // the screen resumes.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectedTreeType.collect(TreeTypeUiStateCollector(this@TreeMeasurementCameraFragment))
            }
        }
    }

    private fun setUpCameraControls() = with(binding) {
        takePictureButton.setOnClickListener { takePhoto() }
        flashImageButton.setOnClickListener {
            // Only toggles the flag and the icon; the camera gets the flash mode at each shot.
            cameraFlashOn = !cameraFlashOn
            flashImageButton.setImageResource(
                if (cameraFlashOn) R.drawable.ic_baseline_flash_on_24 else R.drawable.ic_baseline_flash_off_24
            )
        }
    }

    private fun setUpProcessingModal() = with(binding.processingModal) {
        retakePhotoDialogButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // retakeMeasurement suspends, so the modal hides only after it returns.
                retakeMeasurement(viewModel)
                hideProcessingModal()
            }
        }
        // Closes the error modal and frees the shutter without touching the measurement.
        notNowButton.setOnClickListener { hideProcessingModal() }
        skipMeasurementDialogButton.setOnClickListener {
            // The measurement is dropped before the modal hides and navigation passes the skip
            // flag to species.
            viewModel.skipMeasurement()
            hideProcessingModal()
            goToSpecies(skipMeasurement = true)
        }
        seeTipsBtn.setOnClickListener {
            findNavController().navigate(
                TreeMeasurementCameraFragmentDirections.actionTreeMeasurementCameraFragmentToBottomSheetTipsDialog()
            )
        }
        goodPhotosTips.setOnClickListener {
            findNavController().navigate(
                TreeMeasurementCameraFragmentDirections.actionTreeMeasurementCameraFragmentToGoodPhotoTipsFragment()
            )
        }
    }

    private fun setUpMapBottomSheet() {
        binding.treeMapButton.setOnClickListener {
            // Each opening is a map session: closing the sheet clears it, and the sheet loads the
            // plot, zones and trees again as it shows.
            mapBottomSheetViewModel.handleEvent(MapBottomSheetEvent.OnInitialiseMapEntry(MapEntry.MONITORING))
            mapBottomSheetViewModel.handleEvent(MapBottomSheetEvent.OnShowBottomSheet(true))
        }
        // The sheet is composed only while the view model says to show it; dismissing it goes
        // through ResetAndHideSheetLauncher.
        binding.treeCameraBottomSheet.setContent {
            val uiState = mapBottomSheetViewModel.mapBottomSheetState.collectAsStateWithLifecycle()
            val sheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true,
                confirmValueChange = SheetStateConfirmValueChange
            )
            val scope = rememberCoroutineScope()
            // Runs again each time showBottomSheet flips, keeping sheetState in step with the view
            // model.
            LaunchedEffect(uiState.value.showBottomSheet) {
                syncMapBottomSheet(sheetState, uiState)
            }
            if (uiState.value.showBottomSheet) {
                MapBottomSheet(
                    sheetState = sheetState,
                    state = uiState.value,
                    event = MapBottomSheetEventForwarder(mapBottomSheetViewModel),
                    plannedActivity = viewModel.activityEntityAndJson,
                    onDismiss = ResetAndHideSheetLauncher(scope, this@TreeMeasurementCameraFragment, sheetState)
                )
            }
        }
    }

    private fun startCamera() {
        val preview = binding.treeMeasurementCameraPreview
        try {
            // A camera that fails to start is logged and leaves imageCapture null, so later shots
            // end in the save-error toast.
            CameraHelper(
                requireContext(),
                viewLifecycleOwner,
                preview.surfaceProvider,
                preview,
                "TakeTreeMeasurementPhoto"
            ) { imageCapture = it }.initializeCamera()
        } catch (e: Exception) {
            logExceptionToCrashlytics("TakeTreeMeasurementPhoto camera", e)
        }
    }

    private fun takePictureWithCamera(photoFile: File, onSaved: (Boolean) -> Unit) {
        // With no bound camera, failure is reported at once.
        val imageCapture = imageCapture ?: return onSaved(false)
        imageCapture.setFlashMode(cameraFlashOn)
        imageCapture.takePicture(
            ImageCapture.OutputFileOptions.Builder(photoFile).build(),
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    logExceptionToCrashlytics("Image capture exception", exc)
                    onSaved(false)
                }

                override fun onImageSaved(results: ImageCapture.OutputFileResults) = onSaved(true)
            }
        )
    }

    /**
     * The shutter: a photo needs a fix within the accuracy threshold, unless the user chose to go on
     * without GPS. The fix is kept with the photo.
     */
    private fun takePhoto() {
        val location = gpsLocation
        // Example with a 10 m threshold: a reading at 8.5 m passes, while one at 12 m, or no
        // reading at all, blocks the shot. A null skipGPS counts as not skipped.
        val accurate = location != null && location.accuracy <= viewModel.gpsAccuracyThreshold
        if (!accurate && viewModel.skipGPS.value != true) return
        imageLocation = location
        // The shutter is turned off before the modal shows; every failing path ends in
        // hideProcessingModal, which turns it back on.
        disablePhotoButton()
        showProcessingModal()
        // A random name per shot keeps earlier photos from being overwritten.
        val photoFile = File(getCameraOutputDirectory(), UUID.randomUUID().toString() + ".jpg")
        takePicture(photoFile) { saved ->
            // The picture may arrive after the screen was left.
            if (view != null && saved) {
                viewLifecycleOwner.lifecycleScope.launch { saveAndMeasurePhoto(photoFile) }
            } else if (view != null) {
                hideProcessingModal()
                requireContext().showToast(getString(R.string.save_photo_error))
            }
        }
    }

    /**
     * The photo of the tree being measured, for its results, species and saving.
     */
    private fun keepPhoto() {
        viewModel.imagePath = imagePath
        viewModel.imageDimensions = imageDimensions
        viewModel.imageLocation = imageLocation
        viewModel.flashIsEnabled = cameraFlashOn
    }

    internal fun onBigTreeMeasurement(result: DiameterMeasurement) {
        // Runs even when the measurement fails, so skipping from the error modal still has the
        // photo and its location.
        keepPhoto()
        // Any result other than Measured shows the retake error.
        if (result is DiameterMeasurement.Measured) {
            hideProcessingModal()
            // Navigates by destination id with no arguments; the results screen reads everything
            // from the view model.
            findNavController().navigate(R.id.TMResultsFragment)
        } else {
            showMeasurementError()
        }
    }

    internal fun onSmallTreeMeasurement(isClear: Boolean) {
        keepPhoto()
        if (isClear) {
            hideProcessingModal()
            // A clear photo goes straight to species, skipping the results screen.
            goToSpecies(skipMeasurement = false)
        } else {
            showMeasurementError()
        }
    }

    /**
     * The keys skipMeasurement and currentActivityId match the bundle that TMResultsFragment
     * builds for the same destination.
     */
    private fun goToSpecies(skipMeasurement: Boolean) {
        findNavController().navigate(
            R.id.TMSelectSpeciesFragment,
            bundleOf(
                "skipMeasurement" to skipMeasurement,
                "currentActivityId" to viewModel.currentActivityId
            )
        )
    }

    /**
     * Opens in the progress state; showMeasurementError later switches the same modal to its error
     * layout.
     */
    private fun showProcessingModal() = with(binding.processingModal) {
        errorLayout.hideView()
        progressLayout.showView()
        root.showView()
    }

    private fun showMeasurementError() = with(binding.processingModal) {
        progressLayout.hideView()
        errorLayout.showView()
        // Read at each error, so the skip button shows only while canSkipMeasurement is true at
        // that moment.
        skipMeasurementDialogButton.visibility =
            if (viewModel.canSkipMeasurement) View.VISIBLE else View.GONE
        root.showView()
    }

    private fun hideProcessingModal() {
        // The modal must hide first, because enablePhotoButton returns early while the modal is
        // visible.
        binding.processingModal.root.hideView()
        enablePhotoButton()
    }

    /**
     * No measurement saved yet in the inventory (a one-tree activity has none).
     */
    internal suspend fun checkFirstMeasurement(inventoryId: Long): Boolean =
        viewModel.getLastFourMeasurements(inventoryId).isEmpty()

    internal fun showDialog() {
        // isAdded and isVisible keep the dialog off a detached or hidden screen; the dialog's own
        // isAdded stops a second show while it is open.
        if (isAdded && isVisible && !finishMeasurementDialog.isAdded) {
            finishMeasurementDialog.show(childFragmentManager, "finish measurement")
        }
    }

    internal fun updateLocationLabels(location: Location?) {
        // With no location, "..." is shown in place of the metres.
        val accuracy = location?.accuracy?.format(1) ?: "..."
        binding.gpsModal.gpsTitle.text = "${getString(R.string.localising_gps_text)} $accuracy m"
    }

    /**
     * Shown while there is no good enough fix; "Try again later" is enabled after 15 seconds and
     * leaves the activity. [costumerDocId] names the activity type the modal is shown for.
     */
    internal fun showGpsModal(costumerDocId: String) {
        val modal = binding.gpsModal
        // Shown at most once at a time, and never after the user has chosen to skip GPS.
        if (viewModel.skipGPS.value == true || modal.root.visibility == View.VISIBLE) return
        binding.currentGPSLabel.hideView()
        modal.gpsThresholdBanner.text =
            getString(R.string.acquiring_gps_text).format(viewModel.gpsAccuracyThreshold)
        // Starts disabled every time the modal opens.
        modal.tryAgainLaterBtn.isEnabled = false
        modal.tryAgainLaterBtn.setOnClickListener { closeMeasurementActivity() }
        modal.skipGpsBtn.showView()
        modal.skipGpsBtn.setOnClickListener {
            // Sets skipGPS on the activity-scoped view model, so neither takePhoto nor a later
            // opening of this modal waits for a location again.
            viewModel.skipGPS.value = true
            dismissGpsModal()
            enablePhotoButton()
        }
        // An old timer is cancelled before a new one starts, so only one timer can act on the
        // modal.
        gpsModalTimer?.cancel()
        gpsModalTimer = GpsModalCountDownTimer(modal).start()
        modal.gpsPulsar.start()
        modal.root.showView()
        viewModel.logScreenView("GpsModal_$costumerDocId")
    }

    internal fun dismissGpsModal() {
        gpsModalTimer?.cancel()
        binding.gpsModal.root.hideView()
        binding.currentGPSLabel.showView()
    }

    internal fun enablePhotoButton() {
        // The shutter stays off while a photo is being processed.
        if (binding.processingModal.root.visibility == View.VISIBLE) return
        binding.takePictureButton.isEnabled = true
        binding.ringBackground.visibility = View.VISIBLE
    }

    internal fun disablePhotoButton() {
        binding.takePictureButton.isEnabled = false
        // INVISIBLE, not GONE, so the layout keeps its place.
        binding.ringBackground.visibility = View.INVISIBLE
    }

    /**
     * Shows whether the fix lies outside the plot or the go zones, or in a no-go zone; where the
     * activity stops measurements outside the plot, the shutter is turned off there.
     */
    internal fun checkLocationState(location: Location) {
        val messageId = goNoGoZonesViewModel.getUserLocationAlertMessageId(location)
        // No message means the location is fine: the alert hides, but the shutter isn't turned
        // back on here.
        if (messageId == null) {
            binding.cLZoneAlertMessage.hideView()
            return
        }
        binding.zoneAlertDescription.setText(messageId)
        binding.cLZoneAlertMessage.showView()
        // When stopMeasurementsOutsidePlot is false, the alert only warns.
        if (goNoGoZonesViewModel.stopMeasurementsOutsidePlot) disablePhotoButton()
    }

    private fun closeMeasurementActivity() {
        gpsModalTimer?.cancel()
        // Pops back to home and keeps home itself, because inclusive is false.
        findNavController().popBackStack(R.id.homeFragment, false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.logScreenView("TreeMeasurementCameraFragment")
    }

    override fun onPause() {
        super.onPause()
        // The timer stops on pause; showGpsModal starts a new one the next time the modal opens.
        gpsModalTimer?.cancel()
    }

    override fun onDestroyView() {
        gpsModalTimer?.cancel()
        // Cleared so that a timer from this view can't reach the bindings of the next view.
        gpsModalTimer = null
        super.onDestroyView()
    }
}
