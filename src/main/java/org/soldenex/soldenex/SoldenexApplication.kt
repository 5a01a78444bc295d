/*
 * Sets up process-wide services at app start and gives WorkManager a worker factory from Hilt. The
 * constructor stores the instance in the companion, so applicationContext() can be called
 * statically. onCreate then starts network monitoring, Mapbox, Remote Config, the native
 * libraries, Stetho and the Crashlytics keys. It then creates the notification channels and
 * schedules sync work, in that order.
 */
package org.soldenex.soldenex

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.hilt.work.HiltWorkerFactory
import androidx.startup.AppInitializer
import androidx.work.Configuration
import com.facebook.stetho.Stetho
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mapbox.maps.loader.MapboxMapsInitializer
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import org.soldenex.soldenex.network.workers.SyncWorker
import org.soldenex.soldenex.ui.common.NetworkMonitor
import org.soldenex.soldenex.util.RemoteConfigHelper
import org.soldenex.soldenex.util.getNotificationManager
import android.util.Log

@HiltAndroidApp
class SoldenexApplication : Hilt_SoldenexApplication(), Configuration.Provider {
    /**
     * Hilt fills this field during super.onCreate(). getWorkManagerConfiguration reads it, so that
     * method must not be reached before injection.
     */
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * instance is set at construction. Because of the !!, applicationContext() throws a
     * NullPointerException if no instance exists yet.
     */
    init {
        instance = this
    }


    override fun onCreate() {
        // This must run first, because the Hilt-generated base performs field injection here.
        super.onCreate()

        NetworkMonitor.initialize(this)
        initializeMapBox()

        initRemoteConfig()

        // System.loadLibrary throws UnsatisfiedLinkError if native-lib or opencv_java4 is missing,
        // which stops startup at this point.
        loadNativeLibs()

        Stetho.initializeWithDefaults(this)

        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("buildType", BuildConfig.BUILD_TYPE)

            setCustomKey("versionName", BuildConfig.VERSION_NAME)
            // When the installer is unknown or the lookup fails, the key is stored as the literal
            // text "null".
            setCustomKey("installSource", getInstallSource() ?: "null")

            // The os.version property may be absent, and in that case no kernelVersion key is set.
            System.getProperty("os.version")?.let { kernelVersion ->
                setCustomKey("kernelVersion", kernelVersion)
            }

            // The first entry of SUPPORTED_ABIS is the device's most preferred ABI.
            setCustomKey("abi", Build.SUPPORTED_ABIS[0])
        }


        createNotificationChannel()
        // This runs last, after every notification channel has been created.
        SyncWorker.initWork(applicationContext)
    }

    private fun initRemoteConfig() {
        // The fetch is asynchronous and onCreate does not wait for it. Success or failure is only
        // logged, so the app starts with whatever config values are already active.
        RemoteConfigHelper.fetchAndActivate { success ->
            if (success) {
                Log.d("RemoteConfig", "Remote Config values fetched and activated")
            } else {
                Log.e("RemoteConfig", "Fetch failed")
            }
        }
    }

    private fun initializeMapBox() {
        AppInitializer.getInstance(this).initializeComponent(MapboxMapsInitializer::class.java)
    }

    private fun createNotificationChannel() {
        // NotificationChannel needs API 26, which matches the RequiresApi on createChannel. Older
        // devices get no channels.
        if (Build.VERSION.SDK_INT >= 26) {

            val locationChannel =
                SoldenexApplicationApiHelper.createChannel("location", "Location", NotificationManager.IMPORTANCE_LOW)
            getNotificationManager().createNotificationChannel(locationChannel)


            val appUpdatesChannel = SoldenexApplicationApiHelper.createChannel("app_updates_channel",
                "App Updates",
                NotificationManager.IMPORTANCE_HIGH)
            // setSound(null, null) makes this high-importance channel silent, and its lights and
            // vibration are also turned off below.
            appUpdatesChannel.setSound(null,null)
            appUpdatesChannel.description = "App Updates"
            appUpdatesChannel.enableLights(false)
            appUpdatesChannel.lightColor = ContextCompat.getColor(this, R.color.app_green)
            appUpdatesChannel.enableVibration(false)

            getNotificationManager().createNotificationChannel(appUpdatesChannel)

            val unfinishedActivitiesChannel = SoldenexApplicationApiHelper.createChannel(
                "unfinished_activities_channel",
                "Unfinished Activities",
                NotificationManager.IMPORTANCE_HIGH
            )
            unfinishedActivitiesChannel.setSound(null,null)
            unfinishedActivitiesChannel.description = "Unfinished Activities"
            unfinishedActivitiesChannel.enableLights(false)
            unfinishedActivitiesChannel.lightColor = ContextCompat.getColor(this, R.color.app_green)
            unfinishedActivitiesChannel.enableVibration(false)

            getNotificationManager().createNotificationChannel(unfinishedActivitiesChannel)

            val stackDataChannel = SoldenexApplicationApiHelper.createChannel(
                "stack_data_channel",
                "Stack Data",
                NotificationManager.IMPORTANCE_HIGH
            )
            stackDataChannel.setSound(null,null)
            stackDataChannel.description = "Stack Data"
            // Of all the channels, only stack data has lights and vibration turned on. It is still
            // silent.
            stackDataChannel.enableLights(true)
            stackDataChannel.lightColor = ContextCompat.getColor(this, R.color.app_green)
            stackDataChannel.enableVibration(true)



            getNotificationManager().createNotificationChannel(stackDataChannel)


            // Upload, location and offline map downloads are all low importance and keep their
            // default settings apart from descriptions.
            val uploadChannel = SoldenexApplicationApiHelper.createChannel(
                "upload",
                "Upload",
                NotificationManager.IMPORTANCE_LOW
            )
            getNotificationManager().createNotificationChannel(uploadChannel)

            val downloadOfflineMapsChannel = SoldenexApplicationApiHelper.createChannel(
                "download_offline_maps",
                "Download Offline Maps",
                NotificationManager.IMPORTANCE_LOW
            )
            downloadOfflineMapsChannel.description = "Shows progress of offline map downloads"
            getNotificationManager().createNotificationChannel(downloadOfflineMapsChannel)
        }
    }


    /**
     * On Android R and newer it reads installingPackageName from getInstallSourceInfo, and on
     * older versions it uses getInstallerPackageName. Any exception is swallowed, and the method
     * then returns null.
     */
    private fun getInstallSource(): String? {
        try {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val pm = applicationContext.packageManager
                val installInfo = pm.getInstallSourceInfo(packageName)
                installInfo.installingPackageName
            } else {
                applicationContext.packageManager.getInstallerPackageName(packageName)
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Supplies the WorkManager configuration, so that workers are built by the Hilt factory with
     * injected dependencies. Messages below INFO are not logged.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .setMinimumLoggingLevel(Log.INFO)
            .build()
    }

    companion object {
        private var instance: SoldenexApplication? = null
        fun applicationContext(): Context = instance!!.applicationContext

        fun loadNativeLibs() {
            System.loadLibrary("native-lib")
            System.loadLibrary("opencv_java4")
        }
    }
}
