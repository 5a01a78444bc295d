/*
 * Drives the home screen. It loads activity data and posts device details on create, then wires
 * the header, guide list, unfinished-activity row, upload indicator and map sheet once the view
 * exists. Three activity-scoped view models share state with other screens, and
 * DatastorePreferences supplies the username, language, and the stored upload and dismissal flags.
 * Upload progress is read from WorkManager work tagged OFFLINE_SYNC_TAG, and a queued upload is
 * started when the network is available or on pull to refresh. Helpers outside the class receive
 * the fragment itself and work through its public and internal members.
 */
package org.soldenex.soldenex.ui.dashboard.home

import android.app.ActivityManager
import android.content.Context
import android.hardware.SensorManager
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.soldenex.soldenex.R
import org.soldenex.soldenex.databinding.FragmentHomeBinding
import org.soldenex.soldenex.db.models.ActivityEntity
import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson
import org.soldenex.soldenex.db.models.relations.ActivityJsonAndEntity
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.network.AccessTokenInterceptor
import org.soldenex.soldenex.ui.MainActivity
import org.soldenex.soldenex.ui.authentication.AuthViewModel
import org.soldenex.soldenex.ui.common.NetworkMonitor
import org.soldenex.soldenex.ui.common.mapbottomsheet.MapBottomSheet
import org.soldenex.soldenex.ui.common.mapbottomsheet.MapBottomSheetEvent
import org.soldenex.soldenex.ui.common.mapbottomsheet.viewmodel.MapBottomSheetViewModel
import org.soldenex.soldenex.ui.treemeasurement.TMViewModel
import org.soldenex.soldenex.util.DeviceInfoUtils
import org.soldenex.soldenex.util.calculateSyncPercentage
import org.soldenex.soldenex.util.hideView
import org.soldenex.soldenex.util.humanReadableByteCountSI
import org.soldenex.soldenex.util.initTreeMeasurementActivity
import org.soldenex.soldenex.util.logExceptionToCrashlytics
import org.soldenex.soldenex.util.sendEmailToSupportTeam
import org.soldenex.soldenex.util.showToast
import org.soldenex.soldenex.util.showView

/**
 * Landing page of a signed-in user: greeting, offline/upload indicator, unfinished-activity
 * counts, guide cards of the planned activities and the map bottom sheet.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    /**
     * Hilt fills these fields in onAttach through the base class, and reading one before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var protoPreferences: DatastorePreferences

    @Inject
    lateinit var deviceInfoUtils: DeviceInfoUtils

    @Inject
    lateinit var tokenInterceptor: AccessTokenInterceptor

    @Inject
    lateinit var workManager: WorkManager

    /**
     * These view models are activity-scoped, so the same instances are shared with the activity's
     * other fragments and outlive this fragment's view.
     */
    internal val homeViewModel: HomeViewModel by activityViewModels()
    internal val tmViewModel: TMViewModel by activityViewModels()
    internal val mapBottomSheetViewModel: MapBottomSheetViewModel by activityViewModels()
    private val authViewModel: AuthViewModel by activityViewModels()

    /**
     * Binds to the view inflated in onCreateView, and is usable only while that view exists.
     */
    private val binding by viewBinding(HomeFragmentBinder)

    /** Read by [BackendUsernameKey] for the crash reports. */
    var username: String = ""

    /** Time of the last upload progress text update, see [SyncProgressUpdate]. */
    var lastProgressUpdate: Long = 0L

    /**
     * A tap launches the handler in the fragment's lifecycleScope, not the view's, so the work
     * keeps running across view recreation until the fragment itself is destroyed.
     */
    private val guideAdapter = HomeGuideAdapter { activity ->
        lifecycleScope.launch { HomeGuideClickHandler(activity, this@HomeFragment).run() }
    }

    /**
     * onCreate runs once per fragment instance, not once per view, so returning from the back
     * stack with the instance kept neither refetches nor resends.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeViewModel.fetchActivityData()
        postDeviceInformation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A deleteAccount argument sends the user straight to settings and skips every set-up step
        // below, because the method returns right after navigating.
        if (arguments?.getBoolean("deleteAccount", false) == true) {
            // The account-deletion link is handled by the settings page; the flag is cleared so
            // coming back here does not open it again.
            requireArguments().putBoolean("deleteAccount", false)
            // The settings action id is used with a fresh bundle, so settings receives
            // deleteAccount as true.
            findNavController().navigate(
                HomeFragmentDirections.actionHomeFragmentToSettingsFragment().actionId,
                bundleOf("deleteAccount" to true)
            )
            return
        }
        setUpHeader()
        setUpGuides()
        setUpUnfinishedActivities()
        setUpOfflineSyncIndicator()
        setUpMapBottomSheet()
        // Pull to refresh refetches activities and retries a queued upload; the spinner itself
        // follows isRefreshing below.
        binding.swipeRefreshLayout.setOnRefreshListener {
            homeViewModel.fetchActivityData()
            // The CoroutineExceptionHandler from SyncExceptionHandler sits in the launch context,
            // so an exception thrown while starting the upload goes to it instead of crashing.
            lifecycleScope.launch(SyncExceptionHandler(CoroutineExceptionHandler)) { startUploadIfQueued() }
        }
        // This collection has no repeatOnLifecycle, so the spinner keeps updating while the view
        // is stopped, until the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            homeViewModel.isRefreshing.collect { binding.swipeRefreshLayout.isRefreshing = it }
        }
        workManager.getWorkInfosByTagLiveData(OFFLINE_SYNC_TAG).observe(viewLifecycleOwner) { workInfos ->
            onUploadWorkInfoChanged(workInfos)
        }
    }

    override fun onStart() {
        super.onStart()
        // The count is reloaded on every start, so counts changed on another screen show when the
        // user comes back.
        homeViewModel.loadUnfinishedActivitiesCount()
    }

    private fun setUpHeader() {
        binding.header.settingsButton.setOnClickListener {
            findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToSettingsFragment())
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The greeting is filled in only once the suspending read returns, and the crash keys
            // are set after it, so they carry the name just read.
            username = protoPreferences.getUsername()
            binding.header.tvUserGreeting.text = "${getString(R.string.hello)} $username"
            Firebase.crashlytics.setCustomKeys(BackendUsernameKey(this@HomeFragment))
        }
    }

    private fun setUpGuides() {
        binding.homeGuideRecycler.adapter = guideAdapter
        // Both links go through navigateToPage, so a page that cannot be opened shows the
        // not-yet-implemented toast instead of throwing.
        binding.labelSeeAll.setOnClickListener {
            navigateToPage(R.id.guideFragment, getString(R.string.message_not_yet_implemented))
        }
        binding.goToAdhocPage.setOnClickListener {
            navigateToPage(R.id.startAdHocActivityFragment, getString(R.string.message_not_yet_implemented))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The language is set before the list collection starts, so the first list submitted
            // already uses it.
            guideAdapter.language = protoPreferences.getCurrentLanguage()
            // Collection runs only while the view is started and restarts on each start; an empty
            // list shows the out-of-activities banner and hides see-all, and a non-empty list does
            // the reverse.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                homeViewModel.plannedActivities.collect { activities ->
                    guideAdapter.submitList(activities)
                    binding.outOfActivitiesBanner.isVisible = activities.isEmpty()
                    binding.labelSeeAll.isVisible = activities.isNotEmpty()
                }
            }
        }
    }

    private fun setUpUnfinishedActivities() {
        // The row recomposes from homeScreenState, which is collected only while the lifecycle is
        // at least started, and a trailing spacer item ends the row.
        binding.unfinishedActivitiesComposeView.setContent {
            val state by homeViewModel.homeScreenState.collectAsStateWithLifecycle()
            LazyRow {
                UnfinishedActivitiesItems(state, this@HomeFragment).invoke(this)
                item(content = spacerItem)
            }
        }
    }

    /**
     * Offline: the offline card, with the info card until it is dismissed. Online: starts the
     * upload of queued items (with the interrupted-upload card after a failed run), or shows the
     * finished upload until it is acknowledged.
     */
    private fun setUpOfflineSyncIndicator() {
        val indicator = binding.offlineSyncIndicator
        indicator.btnContinueOffline.setOnClickListener {
            lifecycleScope.launch {
                OfflineInfoDismissal(this@HomeFragment).run()
                indicator.cLOfflineInfo.hideView()
            }
        }
        indicator.btnResume.setOnClickListener { homeViewModel.uploadItemsInQueue() }
        indicator.btnSupport.setOnClickListener {
            requireContext().sendEmailToSupportTeam(getString(R.string.upload_interrupted))
        }
        indicator.btnContinueAfterUpload.setOnClickListener {
            homeViewModel.onAcknowledgeSuccessfulSync()
            indicator.cLOnlineSyncedData.hideView()
        }
        // When the network is online, startUploadIfQueued waits for the upload job to finish, so
        // this collector handles no newer network value until then.
        viewLifecycleOwner.lifecycleScope.launch(SyncExceptionHandler(CoroutineExceptionHandler)) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                NetworkMonitor.networkAvailabilityFlow.collect { isOnline ->
                    indicator.cLOfflineMode.isVisible = !isOnline
                    // The info card needs both conditions, offline and not yet dismissed, so
                    // offline with the dismissal stored shows only the offline card.
                    indicator.cLOfflineInfo.isVisible =
                        !isOnline && !protoPreferences.getOfflineInfoDismissed()
                    // Going offline hides the syncing card.
                    if (isOnline) startUploadIfQueued() else indicator.cLOnlineSyncingData.hideView()
                }
            }
        }
    }

    private suspend fun startUploadIfQueued() {
        val indicator = binding.offlineSyncIndicator
        // There are three outcomes: a queue with items starts an upload; an empty queue with an
        // unacknowledged earlier sync and a byte total above zero shows the finished card;
        // anything else changes nothing.
        if (homeViewModel.uploadQueueHasItems()) {
            // A non-zero stored error code makes the status update run before the new upload.
            if (protoPreferences.getUploadErrorCode() != 0) {
                OfflineSyncStatusUpdate(indicator, this).run()
            }
            // The progress is measured against the queue size the start records.
            homeViewModel.uploadItemsInQueue().join()
            updateSyncProgress(binding)
        } else if (!protoPreferences.getSuccessfulUploadAcknowledged() &&
            homeViewModel.getTotalBytesAtStartOfSync() > 0
        ) {
            indicator.cLOnlineSyncedData.showView()
        }
    }

    private fun onUploadWorkInfoChanged(workInfos: List<WorkInfo>) {
        // Only running work counts, so with nothing running the bar keeps its last value.
        val running = workInfos.filter { it.state == WorkInfo.State.RUNNING }
        val info = running.firstOrNull() ?: return
        // If the keys are missing, the start total is 0 and the current total equals it, so 0
        // bytes count as uploaded; with 10000 at the start and 2500 now, SyncProgressUpdate gets
        // 7500 of 10000, and a negative percentage is clamped to 0.
        val initialBytesTotal = info.progress.getLong("initialBytesTotal", 0L)
        val currentBytesTotal = info.progress.getLong("currentBytesTotal", initialBytesTotal)
        binding.offlineSyncIndicator.uploadProgressBar.progress =
            calculateSyncPercentage(initialBytesTotal, currentBytesTotal).coerceAtLeast(0)
        SyncProgressUpdate(
            initialBytesTotal - currentBytesTotal,
            initialBytesTotal,
            this,
            binding
        ).invoke(running)
    }

    private fun setUpMapBottomSheet() {
        binding.openMapButton.setOnClickListener {
            // The sheet opens by setting showBottomSheet in the shared view model, not by touching
            // the sheet state directly.
            mapBottomSheetViewModel.handleEvent(MapBottomSheetEvent.OnShowBottomSheet(true))
        }
        binding.homeScreenBottomSheet.setContent {
            val bottomSheetState = mapBottomSheetViewModel.mapBottomSheetState.collectAsStateWithLifecycle()
            // skipPartiallyExpanded makes the sheet open straight to full height, and
            // confirmValueChange decides whether each target state is accepted.
            val sheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true,
                confirmValueChange = alwaysAllowSheetValue
            )
            val scope = rememberCoroutineScope()
            // Whenever showBottomSheet changes, the sheet state is shown or hidden to match, while
            // the sheet itself stays in composition only as long as the flag is true.
            LaunchedEffect(bottomSheetState.value.showBottomSheet) {
                sheetState.showOrHideSheet(bottomSheetState)
            }
            if (bottomSheetState.value.showBottomSheet) {
                // plannedActivity is null here, so the sheet loads zones without a project id,
                // loads no trees, and its top button does the go-to-plot action.
                MapBottomSheet(
                    sheetState = sheetState,
                    state = bottomSheetState.value,
                    event = bottomSheetEventHandler(mapBottomSheetViewModel),
                    plannedActivity = null,
                    onDismiss = launchMapBottomSheetReset(scope, sheetState)
                )
            }
        }
    }

    /**
     * Device details are sent once; the stored status marks them as sent.
     */
    private fun postDeviceInformation() {
        // This runs in the fragment's scope, so it outlives the view. Any exception, including
        // requireContext failing after detach, is logged and leaves the flag unset, so the post is
        // tried again on the next create.
        lifecycleScope.launch {
            try {
                if (!protoPreferences.getDeviceInfoNeedStatus()) {
                    val context = requireContext()
                    authViewModel.postDeviceData(
                        deviceInfoUtils.getDeviceInformation(
                            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager,
                            context.getSystemService(Context.SENSOR_SERVICE) as SensorManager,
                            context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                        )
                    )
                    protoPreferences.setDeviceInfoNeedStatus(true)
                }
            } catch (e: Exception) {
                logExceptionToCrashlytics("HomeFragment", e)
            }
        }
    }

    /**
     * Opens a bottom-bar page the way the bar does; [message] is shown when the page cannot be
     * opened.
     */
    fun navigateToPage(pageId: Int, message: String) {
        // An IllegalArgumentException from the activity's navigateToPage becomes the toast; any
        // other failure, including a host that is not MainActivity, is not caught here.
        try {
            (requireActivity() as MainActivity).navigateToPage(pageId)
        } catch (e: IllegalArgumentException) {
            requireContext().showToast(message)
        }
    }

    internal suspend fun createActivityEntity(jsonAndEntity: ActivityJsonAndEntity): ActivityEntity {
        // Only the JSON part is passed on to the view model.
        return homeViewModel.createActivityEntity(jsonAndEntity.jsonEntity)
    }

    internal suspend fun getForestInventoryId(activityEntity: ActivityEntity?): Long {
        // requireNotNull throws IllegalArgumentException for a null entity, so callers must pass
        // one that was found or created.
        return homeViewModel.getForestInventoryId(requireNotNull(activityEntity).activityId)
    }

    /**
     * Opens the tree measurement of a tree survey with its forest inventory.
     */
    internal suspend fun startTreeSurvey(jsonAndEntity: ActivityJsonAndEntity, activityEntity: ActivityEntity?) {
        // A missing entity is created first, so a survey that was never started gets one before
        // its inventory id is looked up.
        val entity = activityEntity ?: createActivityEntity(jsonAndEntity)
        val inventoryId = getForestInventoryId(entity)
        // The tree measurement view model is activity-scoped, so the screen that follows sees the
        // activity and inventory id set here.
        initTreeMeasurementActivity(
            tmViewModel,
            ActivityEntityAndJson(entity, jsonAndEntity.jsonEntity),
            inventoryId
        )
    }

    companion object {
        const val OFFLINE_SYNC_TAG = "OFFLINE_SYNC_TAG"
    }
}

/**
 * Switches the indicator to the syncing card and fills in the size text and the progress bar from
 * the stored byte total and the bytes still queued; a negative percentage is clamped to 0.
 */
private suspend fun HomeFragment.updateSyncProgress(binding: FragmentHomeBinding) {
    with(binding)
    {
        offlineSyncIndicator.cLUploadInactive.visibility = View.GONE
        offlineSyncIndicator.cLOnlineSyncingData.visibility = View.VISIBLE
        val uploadDataSize =
            humanReadableByteCountSI(protoPreferences.getTotalBytesToSync().toInt().toLong())
        offlineSyncIndicator.tvUploadSize.text = getString(
            R.string.upload_data_size,
            uploadDataSize
        )
        val bytesRemaining = (homeViewModel.getBytesLeftToUploadInQueue()).toLong()
        val totalBytes: Long =
            protoPreferences.getTotalBytesToSync().toInt().toLong()
        val progressBytes = totalBytes - bytesRemaining
        var progressPercentage = calculateSyncPercentage(totalBytes, bytesRemaining)

        progressPercentage = if (progressPercentage >= 0) progressPercentage else 0
        offlineSyncIndicator.uploadProgressBar.progress = progressPercentage

        // When any work with the tag reports SUCCEEDED, the inactive card comes back and the
        // syncing card is hidden.
        workManager.getWorkInfosByTagLiveData("OFFLINE_SYNC_TAG").observe(
            viewLifecycleOwner
        ) { workInfoList ->
            if (workInfoList != null && workInfoList.isNotEmpty())
                workInfoList.forEach {
                    if (it.state.name == "SUCCEEDED") {
                        offlineSyncIndicator.cLUploadInactive.showView()
                        offlineSyncIndicator.cLOnlineSyncingData.hideView()
                    }
                }
        }
    }
}

/** Continue option of a started tree survey: resumes it. */
suspend fun showExistingTreeSurvey(fragment: HomeFragment, entity: ActivityJsonAndEntity) {
    // coroutineScope returns only after all work launched in it by HomeGuideTreeSurvey has
    // finished; a failure there cancels the rest and is rethrown to the caller.
    coroutineScope { HomeGuideTreeSurvey(fragment, entity).invoke(this) }
}

/** Finish option of a started tree survey: goes to its summary. */
suspend fun showNewTreeSurvey(fragment: HomeFragment, entity: ActivityJsonAndEntity) {
    // This has the same waiting and failure rules as above, applied to HomeGuideFinish.
    coroutineScope { HomeGuideFinish(fragment, entity).invoke(this) }
}
