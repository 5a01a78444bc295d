/*
 * Hosts the app's single navigation graph and starts its app-wide background work. onCreate shows
 * the splash screen, inflates the layout, connects a Compose bottom bar to the nav host and picks
 * the first page from stored preferences and the launch intent. It then queues WorkManager jobs
 * and registers a local broadcast receiver that signs the user out; onDestroy unregisters it. The
 * forced-update flag from AuthViewModel chooses between a blocking dialog and a Play in-app
 * flexible update check. notificationCount links the HomeViewModel LiveData to the bottom bar.
 */
package org.soldenex.soldenex.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.soldenex.soldenex.R
import org.soldenex.soldenex.databinding.ActivityMainBinding
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.domain.workers.BackgroundDiagnosticsWorker
import org.soldenex.soldenex.network.workers.FCMTokenUpdateWorker
import org.soldenex.soldenex.network.workers.OfflineMapsWorker
import org.soldenex.soldenex.network.workers.StackDataNotifier
import org.soldenex.soldenex.network.workers.UnfinishedActivitiesNotifier
import org.soldenex.soldenex.ui.authentication.AuthViewModel
import org.soldenex.soldenex.ui.dashboard.home.HomeViewModel
import org.soldenex.soldenex.util.displayForcedUpdateDialog
import org.soldenex.soldenex.util.hideView
import org.soldenex.soldenex.util.logExceptionToCrashlytics
import org.soldenex.soldenex.util.showView

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var protoPreferences: DatastorePreferences

    @Inject
    lateinit var workManager: WorkManager

    /**
     * Compose state that starts at 0. Writing it from the LiveData observer makes the bottom bar
     * recompose with the new badge count.
     */
    private var notificationCount: Int by mutableIntStateOf(0)

    private lateinit var binding: ActivityMainBinding

    private val viewModel: AuthViewModel by viewModels()
    private val homeViewModel: HomeViewModel by viewModels()

    /**
     * Lazy, so the Play update manager is created on the first update check rather than while the
     * activity object is being built.
     */
    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(this@MainActivity)
    }

    /**
     * Shared by the offline-maps, FCM-token and diagnostics jobs, which run only with a network
     * connection and a battery that is not low. The reminder and stack-data jobs are built without
     * it.
     */
    private val constraints = Constraints.Builder()
        .setRequiresBatteryNotLow(true)
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    /**
     * Registered as a field initializer because registering a launcher after the activity is
     * STARTED throws. The result is only logged: RESULT_OK means the user accepted the flexible
     * download, not that the update is installed.
     */
    private val updateFlowResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            when(result.resultCode){
                RESULT_OK -> Log.d("AppUpdate", "Update flow completed successfully")
                else -> Log.d("AppUpdate", "Update flow failed or cancelled: ${result.resultCode}")
            }
        }

    /** AccessTokenInterceptor's broadcast when the server refused to renew the session. */
    private val logoutReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // onReceive runs on the main thread, so the suspending preference read and the session
            // teardown run in a coroutine. The coroutine is cancelled if the activity is destroyed
            // first.
            lifecycleScope.launch {
                // Calls made before sign-in are refused too; only a session can end.
                if (!protoPreferences.getIsLoggedIn()) return@launch
                // Waits for the session to be fully cleared before navigating, so the sign-in page
                // never sees stale login state.
                viewModel.endSession().join()
                // A worker's call may end the session while the app is in the background.
                withStarted { findNavController().navigate(R.id.action_global_signIn, bundleOf("loggedOut" to true)) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate, as the splash screen library requires.
        installSplashScreen()
        updateStatusBarColor()
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpNavigation(binding)
        // Runs only on a fresh start. After recreation the nav controller restores its own back
        // stack, and navigating again would stack a second page.
        if (savedInstanceState == null) navigateToNextPage()
        lifecycleScope.launch {
            scheduleFCMTokenUpdate()
        }
        // Starts the forced-update check; resolveAppUpdateMode reacts to each value it publishes.
        viewModel.checkIfAppRequiresForcedUpdate()
        resolveAppUpdateMode()
        scheduleBackgroundDiagnosisUpload()
        scheduleUnfinishedActivitiesReminders()
        scheduleStackDataNotification()
        scheduleOfflineMapDownloads()
        homeViewModel.startAppSession()
        setUpStorageWarningMessage()
        initiateLiveData()
        // The action string must match the one the broadcast is sent with. The registration is
        // removed in onDestroy.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(logoutReceiver, IntentFilter("org.soldenex.soldenex.ACTION_LOGOUT"))
    }

    private fun setUpStorageWarningMessage() {
        binding.labelOutOfStorage.setOnClickListener {
            val intent = when {
                // API 30 and later open this app's storage management screen; older versions fall
                // back to the general internal storage settings.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    Intent(Intent.ACTION_MANAGE_PACKAGE_STORAGE)
                }
                else -> {
                    Intent(android.provider.Settings.ACTION_INTERNAL_STORAGE_SETTINGS)
                }
            }
            startActivity(intent)
        }

        lifecycleScope.launch {
            // Collected for the activity's whole lifetime, even while stopped. A null or false
            // value hides the label and only true shows it.
            homeViewModel.storageAlmostOut.collect {
                if (it == true){
                    binding.labelOutOfStorage.showView()
                } else {
                    binding.labelOutOfStorage.hideView()
                }
            }
        }
    }

    private fun resolveAppUpdateMode() {
        lifecycleScope.launch {
            // Each emission is handled again: true shows the blocking dialog, false runs the
            // optional Play check. Two false values therefore query Play twice.
            viewModel.appRequiresForcedUpdate.collect {
                if (it) {
                    this@MainActivity.displayForcedUpdateDialog()
                } else {
                    checkForNonMandatoryPlayStoreUpdates()
                }
            }
        }
    }

    private fun initiateLiveData(){
        // Observed with the activity as owner, so updates arrive only while it is at least
        // STARTED.
        homeViewModel.notificationCount.observe(this@MainActivity){
            notificationCount = it
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so the language, notifications and count
        // are refreshed each time, not only at launch.
        resolveAppLanguage()
        homeViewModel.getNotificationsFromBackend()
        homeViewModel.getNotifCount()
        // The try covers only exceptions thrown while starting the token request. A failed task is
        // dropped by the isSuccessful check, and a null result is skipped.
        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener {
                if (it.isSuccessful) {
                    it.result?.toString()?.let { token ->
                        lifecycleScope.launch {
                            protoPreferences.setFCMToken(token)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            logExceptionToCrashlytics("Error fetching fcm token", e)
        }
    }

    /**
     * Sets the current language from the device locale when no application locale is set
     */
    private fun resolveAppLanguage() {
        // An empty application locale list means the app follows the system. The device locale is
        // then sent as a tag; for example, en_US becomes "en-US".
        if (AppCompatDelegate.getApplicationLocales().get(0) == null) {
            viewModel.setCurrentLanguage(
                Locale.getDefault().toString().replace("_", "-")
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the storage warning reflects space freed while the user was
        // away.
        homeViewModel.checkAvailableSpace()
    }

    private fun setUpNavigation(binding: ActivityMainBinding) {
        binding.navigationComposeView.setContent {
            SoldenexBottomNavigationBar(
                navigateToPage = { pageId ->
                    this.findNavController().apply {
                        // Pops down to home while keeping it, then opens the tab. For example,
                        // home→guide→detail followed by tapping profile leaves home→profile, so
                        // tabs never pile up. If home is not on the stack, nothing is popped.
                        popBackStack(R.id.homeFragment, false)
                        navigate(pageId)
                    }
                },
                notificationCount = notificationCount
            )
        }
        // The bottom bar is visible only on the four top-level destinations listed; every other
        // page hides it.
        findNavController().addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.guideFragment, R.id.homeFragment, R.id.profileFragment, R.id.startAdHocActivityFragment -> {
                    showBottomBar(binding)
                }
                else -> hideBottomBar(binding)
            }
        }
    }

    private fun hideBottomBar(binding: ActivityMainBinding) {
        binding.navigationComposeView.visibility = View.GONE
    }

    private fun showBottomBar(binding: ActivityMainBinding) {
        binding.navigationComposeView.visibility = View.VISIBLE
    }

    /**
     * Returns the navigation controller of the main nav host fragment
     */
    private fun findNavController(): NavController {
        // Throws if the fragment with this id is missing or is not a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return navHostFragment.navController
    }

    override fun onSupportNavigateUp(): Boolean {
        // Uses the navigation library's view-id lookup rather than the private no-argument helper;
        // both target the same host id.
        return findNavController(R.id.nav_host_fragment).navigateUp()
    }

    private fun navigateToNextPage() {
        val navController = findNavController()
        // Removes the current top entry, at this point the graph's start page, so the chosen page
        // replaces it instead of sitting on top of it.
        navController.popBackStack()

        // Order matters. A first-time user goes to language choice even when a deep link or
        // account-deletion link is present, and a user without a token always lands on login.
        when {
            isFirstTimeUser() -> navController.navigate(R.id.chooseLanguageFragment)
            getUserToken().isBlank() || getUserToken().isEmpty() -> navController.navigate(R.id.loginFragment)
            // A tapped notification's deep link (NavDeepLinkBuilder) opens its own page.
            intent?.hasExtra(NavController.KEY_DEEP_LINK_IDS) == true -> navController.handleDeepLink(intent)
            // Only an exact https scheme, host and path match opens home with the deleteAccount
            // flag. Any other link falls through to a plain home page.
            intent?.data?.let {
                it.scheme == "https" && it.host == "app.example" && it.path == "/en/account-deletion-requests"
            } == true -> {
                val bundle = Bundle()
                bundle.putBoolean("deleteAccount", true)
                navController.navigate(R.id.homeFragment, bundle)
            }
            else -> navController.navigate(R.id.homeFragment)
        }
    }

    /**
     * runBlocking holds the calling thread until the DataStore read returns. The result is read
     * fresh on every call.
     */
    private fun isFirstTimeUser() = runBlocking {
        protoPreferences.getIsFirstTimeUser()
    }

    private fun getUserToken() = runBlocking {
        protoPreferences.getAccessToken()
    }

    private fun checkForNonMandatoryPlayStoreUpdates(){
        // The check is asynchronous; failures of the task are not handled here.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Prompts to install an already downloaded update, otherwise requests a new one if due.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            lifecycleScope.launch {
                // DOWNLOADED means an earlier flexible update finished downloading but was not
                // installed. The user is asked to restart instead of being offered a new download.
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    showSnackBarToCompleteFlexibleUpdate()
                } else if (shouldRequestFlexibleUpdate(appUpdateInfo)) {
                    // Record the requested version code
                    viewModel.addVersionCodeToUpdateRequestsList(appUpdateInfo.availableVersionCode())
                    // The version code was recorded just before this call, so the attempt counts
                    // even if the flow throws or the user cancels.
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                            // Pass the intent that is returned by 'getAppUpdateInfo()'.
                            appUpdateInfo,
                            // Needed to handle the update flow result:
                            updateFlowResultLauncher,
                            // Set parameters for the update
                            AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        logExceptionToCrashlytics("Error starting update flow", e)
                    }
                }
            }
        }
    }

    /**
     * Displays a Snackbar with an action to complete the update.
     */
    private fun showSnackBarToCompleteFlexibleUpdate() {
        // LENGTH_INDEFINITE keeps the prompt on screen until the user taps the action or dismisses
        // it.
        Snackbar.make(
            findViewById(R.id.nav_host_fragment),
            R.string.message_update_downloaded,
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            // completeUpdate installs the downloaded update and restarts the app.
            setAction(R.string.label_restart) {
                // Restart the app to install the downloaded update.
                appUpdateManager.completeUpdate()
            }
            show()
        }
    }

    /**
     * Determines if an in-app update should be requested based on the update availability,
     * whether a flexible update is allowed, and earlier update requests.
     *
     * @param appUpdateInfo the information about the available app update
     * @return true if an update should be requested, false otherwise
     */
    private suspend fun shouldRequestFlexibleUpdate(appUpdateInfo: AppUpdateInfo): Boolean {
        // Any availability other than UPDATE_AVAILABLE, such as an update already in progress,
        // returns false. When flexible updates are allowed, the view model's request history for
        // that version code decides the result.
        return when {
            appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE -> {
                val isFlexibleUpdateAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                if (!isFlexibleUpdateAllowed) {
                    return false
                }
                // Check if an update has already been requested
                val updateRequestedLessThanEnough = viewModel.sameUpdateRequestedLessThanEnough(appUpdateInfo.availableVersionCode())
                return updateRequestedLessThanEnough
            }
            else -> false
        }
    }
    /**
     * Navigates to a specific page from anywhere in the app
     * @param pageId -- id of the next page the app has to go to
     */
    fun navigateToPage(pageId: Int) {
        // Navigates on top of the current back stack, unlike the bottom bar, which pops to home
        // first. NavController throws if pageId is not reachable from the current destination.
        findNavController().navigate(pageId)
    }

    /**
     * Schedule automated background diagnosing services
     * */
    private fun scheduleBackgroundDiagnosisUpload() {
        BackgroundDiagnosticsWorker.initAutoDiagnosticsWork(workManager = workManager, constraints = constraints)
    }

    private fun scheduleOfflineMapDownloads() {
        val workRequest = OneTimeWorkRequest.Builder(OfflineMapsWorker::class.java)
            .setConstraints(constraints)
            .setInitialDelay(10, TimeUnit.SECONDS)
            .addTag("OFFLINE_MAP_DOWNLOADS")
            .build()
        // REPLACE cancels any pending or running job with this name, so every onCreate, rotation
        // included, restarts the 10-second delay.
        workManager.enqueueUniqueWork(
            "refreshOfflineMapContent",
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
    }

    /**
     * Schedules the FCM update work with WorkManager.
     */
    private fun scheduleFCMTokenUpdate() {
        // Only returning users with a stored token qualify. Plain enqueue is not unique, so each
        // onCreate adds another request.
        if (!isFirstTimeUser() && getUserToken().isNullOrEmpty().not()) {
            val workRequest = OneTimeWorkRequest.Builder(FCMTokenUpdateWorker::class.java)
                .setConstraints(constraints)
                .setInitialDelay(10, TimeUnit.SECONDS)
                .addTag("FCM_TOKEN_UPDATE")
                .build()
            workManager.enqueue(workRequest)
        }
    }

    private fun scheduleUnfinishedActivitiesReminders() {
        // No constraints are set, so the reminder runs about every 24 hours whatever the network
        // or battery state.
        val workRequest = PeriodicWorkRequest.Builder(UnfinishedActivitiesNotifier::class.java, 24, TimeUnit.HOURS)
            .addTag("UNFINISHED_ACTIVITIES_NOTIFIER")
            .build()
        // KEEP leaves the request of an earlier start in place, so there is one 24-hour reminder.
        workManager.enqueueUniquePeriodicWork("UNFINISHED_ACTIVITIES_NOTIFIER", ExistingPeriodicWorkPolicy.KEEP, workRequest)
    }

    private fun scheduleStackDataNotification() {
        val singleNotificationWork =
            OneTimeWorkRequestBuilder<StackDataNotifier>()
                .setInitialDelay(24, TimeUnit.HOURS)
                .build()

        // UPDATE keeps an existing 6-hour schedule and its timing but applies this request's spec.
        val periodicWorkRequest =
            PeriodicWorkRequestBuilder<StackDataNotifier>(
                6,
                TimeUnit.HOURS
            ).build()

        workManager.apply {
            enqueueUniquePeriodicWork(
                "periodic_notifications",
                ExistingPeriodicWorkPolicy.UPDATE,
                periodicWorkRequest
            )
            // REPLACE restarts the 24-hour delay on every onCreate, so the first notification
            // comes a day after the latest start. For example, opening the app at 9:00 and again
            // at 20:00 moves it to 20:00 the next day.
            enqueueUniqueWork(
                "first_notification",
                ExistingWorkPolicy.REPLACE,
                singleNotificationWork
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver)
        // Runs on every destroy, including configuration changes, so location updates must be
        // restarted when the activity is recreated.
        homeViewModel.stopLocationUpdates()
    }

    private fun updateStatusBarColor() {
        val activityWindow: Window = window
        // The status bar color set on the next line takes effect only while the window draws the
        // system bar backgrounds.
        activityWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activityWindow.statusBarColor = Color.parseColor("#00601E")
    }

    companion object {
        private const val FLEXIBLE_UPDATE_REQUEST_CODE = 1342
    }
}
