/*
 * Drives a location-and-camera permission screen drawn in Compose, then confirms the device
 * location settings before moving on. A grant click asks for permissions through EasyPermissions,
 * and the result arrives at onPermissionsGranted or onPermissionsDenied. A full grant leads to
 * HomeViewModel.checkLocationSettings, which either goes straight to goToNextPage or launches the
 * system settings resolution through changeLocationSettingsResult. goToNextPage starts location
 * updates, pops this screen and navigates by the afterPermissions argument. The callbacks and
 * onResume write showProgressDialog and showExitDialog, which the composable reads to show its
 * dialogs.
 */
package org.soldenex.soldenex.ui.permissions

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.common.api.ResolvableApiException
import com.vmadalin.easypermissions.EasyPermissions
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.dashboard.home.HomeViewModel
import org.soldenex.soldenex.util.anyPermissionPermanentlyDenied
import org.soldenex.soldenex.util.logExceptionToCrashlytics

class RequestLocationFragment : Fragment(), EasyPermissions.PermissionCallbacks {

    /**
     * Registered in onCreateView and null before that, so a resolution attempted before then falls
     * back to the exit dialog.
     */
    private var changeLocationSettingsResult: ActivityResultLauncher<IntentSenderRequest>? = null

    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Compose state objects read inside setContent, so a write from any callback recomposes the
     * dialogs.
     */
    private val showProgressDialog = mutableStateOf(false)
    private val showExitDialog = mutableStateOf(false)
    /**
     * Starts true. Once set false before a resolution launch, the shown code never sets it back,
     * so later resumes leave the outcome to the launcher callback.
     */
    private var checkLocationSettingsOnResume: Boolean = true

    /**
     * Set in onCreateView and read by goToNextPage to pick the destination.
     */
    private lateinit var afterPermissions: String

    companion object {
        // For location, and the camera that every screen after this one uses
        private const val REQUEST_CODE_LOCATION_PERMISSIONS = 44
        private val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA
        )
        private val PRECISE_LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA
        )
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // A missing argument becomes the string "null" through toString, which matches no branch
        // in goToNextPage, so only the pop happens.
        afterPermissions = arguments?.getString("afterPermissions").toString()

        // RESULT_OK means the user accepted the settings change; cancelling or any other code
        // shows the exit dialog instead.
        changeLocationSettingsResult = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            ActivityResultCallback { result: ActivityResult? ->
                if (result!!.resultCode == Activity.RESULT_OK) {
                    goToNextPage()
                } else
                    showExitDialog.value = true
            })

        return ComposeView(requireContext()).apply {
            setContent {
                // Rebuilt from string resources on each composition; only the two dialog flags
                // change between compositions.
                val model = PermissionRequestData(
                    title = getString(R.string.location_permission),
                    imageResourceId = R.drawable.ic_location_permission,
                    description = getString(R.string.desc_location_permission),
                    permissionReasons = listOf(
                        getString(R.string.map_land_corners),
                        getString(R.string.verify_land_eligibility),
                        getString(R.string.record_tree_positions)
                    ),
                    actionText = getString(R.string.turn_on_the_location),
                    exitMessage = getString(R.string.location_denied_error),
                )
                // Declining pops just this screen, while the change-options action pops back to
                // homeFragment and keeps it on the stack.
                RequestPermissionUI(
                    data = model,
                    showExitDialog = showExitDialog.value,
                    showProgressDialog = showProgressDialog.value,
                    onGrantPermissionClick = {
                        requestForLocationPermissions()
                    },
                    avoidLocationPermissionsClick = {
                        findNavController().popBackStack()
                    },
                    changeOptionsClick = {
                        findNavController()
                            .popBackStack(R.id.homeFragment, false)
                    }
                )
            }
        }
    }

    /**
     * Asks for all three permissions under request code 44, with the rationale text passed along;
     * results come back through onRequestPermissionsResult.
     */
    fun requestForLocationPermissions() {

        val rationale = getString(R.string.location_rationale)

        EasyPermissions.requestPermissions(
            this,
            rationale,
            REQUEST_CODE_LOCATION_PERMISSIONS,
            *LOCATION_PERMISSIONS
        )
    }


    /**
     * Runs again after the permission dialog or system settings return, so it re-checks state that
     * may have changed outside the app.
     */
    override fun onResume() {
        super.onResume()
        if (appHasLocationPermissions()
            && checkLocationSettingsOnResume
        ) {
            checkLocationSettingsAndGoToNextPage()
        }

        // Checked independently of the block above, so a permanent denial shows the exit dialog
        // even when no request is in progress.
        if (locationPermanentlyDenied()) {
            showExitDialog.value = true
        }
    }

    private fun appHasLocationPermissions(): Boolean {
        // Above Android 11 (R) only fine location (and the camera) is required; on older versions
        // both coarse and fine must be held, because the check needs every listed permission.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R){
            // For example, on API 31 holding fine location and camera passes even if coarse
            // location is not held.
            EasyPermissions.hasPermissions(
                requireContext(),
                *PRECISE_LOCATION_PERMISSIONS
            )
        } else{
            EasyPermissions.hasPermissions(
                requireContext(),
                *LOCATION_PERMISSIONS
            )
        }
    }

    // 1. first, check if the settings are on (GPS and network)
    // 2. then, go to next page as appropriate
    private fun checkLocationSettingsAndGoToNextPage() {
        // Cleared only in the settings-off branch; on success the screen is popped instead.
        showProgressDialog.value = true
        homeViewModel.checkLocationSettings(
            onLocationSettingsOn = {
                goToNextPage()
            },
            onLocationSettingsOff = { exception: Exception ->
                showProgressDialog.value = false
                if (exception is ResolvableApiException) {
                    try {
                        // Keeps onResume from checking the location settings again
                        // while the resolution is being handled.
                        checkLocationSettingsOnResume = false

                        val resolvable: ResolvableApiException = exception
                        // The resolution PendingIntent is wrapped as an IntentSenderRequest
                        // because the StartIntentSenderForResult contract takes that type.
                        val pendingIntent: PendingIntent = resolvable.resolution

                        val getLocationSettings = IntentSenderRequest.Builder(pendingIntent).build()

                        if (changeLocationSettingsResult != null)
                            changeLocationSettingsResult!!.launch(getLocationSettings)
                        else
                            showExitDialog.value = true

                    } catch (sendEx: IntentSender.SendIntentException) {
                        // The failure is logged and the user gets the exit dialog rather than a
                        // silent stall.
                        logExceptionToCrashlytics("Location settings error", sendEx)
                        showExitDialog.value = true

                    }catch (exception: java.lang.IllegalStateException){
                        logExceptionToCrashlytics("IllegalStateException error", exception)
                        showExitDialog.value = true
                    }
                } else
                    showExitDialog.value = true
            }
        )
    }

    private fun goToNextPage() {
        // Location updates start even when the visibility check below skips navigation.
        homeViewModel.startLocationUpdates()
        // Popping is skipped unless the fragment is added and visible, so a callback arriving
        // while detached does not touch the NavController.
        if (isAdded && isVisible && view != null)
            // Popping before navigating means the destination replaces this screen on the back
            // stack rather than sitting on top of it.
            findNavController().popBackStack()

        if (isAdded && isVisible && view != null) {
            // Only "land_survey", "tree_survey" and "one_tree" navigate; any other value leaves
            // the user on whatever screen the pop revealed.
            when (afterPermissions) {
                "land_survey" -> {
                    findNavController().navigate(R.id.landSurveyPrepFragment)
                }

                "tree_survey" -> {
                    findNavController().navigate(R.id.preparationFragment)
                }

                "one_tree" -> {
                    findNavController().navigate(R.id.singleTMGuideFragment)
                }
            }
        }
    }

    private fun locationPermanentlyDenied(): Boolean {
        // Uses the same version split as appHasLocationPermissions, so a denial is judged against
        // the same permission set the grant check needs.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R){
            return requireActivity().anyPermissionPermanentlyDenied(
                PRECISE_LOCATION_PERMISSIONS
            )
        } else{
            return requireActivity().anyPermissionPermanentlyDenied(
                LOCATION_PERMISSIONS
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions sorts the results and calls onPermissionsGranted or onPermissionsDenied
        // on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Any denied permission shows the exit dialog, whatever the request code.
        showExitDialog.value = true
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // The granted list can be partial, so the full required set is checked again; on API 30,
        // for example, coarse location alone fails here and shows the exit dialog.
        if (appHasLocationPermissions()) {

            checkLocationSettingsAndGoToNextPage()

        } else showExitDialog.value = true
    }

}
