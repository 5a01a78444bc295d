package org.soldenex.soldenex.testing

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.greedy.GreedyScheduler
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.io.File
import java.lang.reflect.ParameterizedType
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.TestDispatcher
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowStatFs
import org.soldenex.server.LocalServer
import org.soldenex.soldenex.R
import org.soldenex.soldenex.SoldenexApplication
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.network.models.ActivityConfigurationDTO
import org.soldenex.soldenex.network.models.ActivityDTO
import org.soldenex.soldenex.network.models.ActivityPlotDTO
import org.soldenex.soldenex.network.models.ActivityTemplateDTO
import org.soldenex.soldenex.network.models.PlotPolygon
import org.soldenex.soldenex.repositories.main_repository.IMainRepository
import org.soldenex.soldenex.ui.MainActivity
import org.soldenex.soldenex.ui.authentication.otp.OtpLoginUseCase
import org.soldenex.soldenex.ui.authentication.otp.RequestOtpUseCase
import org.soldenex.soldenex.util.ApiCallResult

/**
 * Base of the app-level tests. The server replacement runs for the whole test class on a free local
 * port, and soldenex.baseUrl points the app at it before the app's graph is built. Each test gets a
 * fresh SoldenexApplication (started by Robolectric as Android would); seed the server through
 * [server].state and the user through [seedUser], then [launch] MainActivity.
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTest {

    /** Who the app sees at start: a first-time user, a returning user without a token, a signed-in user. */
    enum class User { NEW, RETURNING, SIGNED_IN }

    /**
     * The context of Compose's effects: by default the compose rule's own, which resumes an effect
     * on whatever thread its suspending call ended. A test class that needs them back on the main
     * thread, as on a device, gives a StandardTestDispatcher, which [idle] and the rule's waits run.
     */
    open val effects: CoroutineContext get() = EmptyCoroutineContext

    /**
     * Lazy, so a subclass's override of effects is read at first use; during the base constructor
     * the override's backing field is not yet set.
     */
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose: ComposeTestRule by lazy { createEmptyComposeRule(effects) }

    val app: SoldenexApplication get() = ApplicationProvider.getApplicationContext()

    /**
     * A getter and not a cached value, because each test has a new application and graph.
     */
    val preferences: DatastorePreferences get() = singleton()

    val phoneNumber = "256700000001"

    lateinit var scenario: ActivityScenario<MainActivity>

    val activity: MainActivity get() {
        var current: MainActivity? = null
        // onActivity runs the block synchronously, so current is set before it is read; the throw
        // on the next line only happens if the block never ran.
        scenario.onActivity { current = it }
        return current!!
    }

    private val navHost: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    val navController: NavController get() = navHost.navController

    /** The fragment of the current destination. */
    val fragment: Fragment? get() = navHost.childFragmentManager.primaryNavigationFragment

    /**
     * What the camera screens save when they take a picture (their `takePicture` seam): by default
     * a 1280x960 JPEG of grass green. Set before the camera screen opens.
     */
    var takePicture: (File, (Boolean) -> Unit) -> Unit = { file, onSaved ->
        val bitmap = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(60, 140, 60)) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        onSaved(true)
    }

    /** An object of the app's singleton graph, e.g. singleton<IDBMainRepository>(). */
    inline fun <reified T> singleton(): T = singletonOf(T::class.java)

    fun <T> singletonOf(type: Class<T>): T {
        // Hilt's generated component keeps one Provider field per binding, and the field is picked
        // by its exact type argument.
        val component = (app as GeneratedComponentManagerHolder).generatedComponent()
        // If no Provider field has exactly this type, first throws NoSuchElementException; asking
        // for an implementation where the graph binds an interface finds nothing.
        val field = component.javaClass.declaredFields.first {
            val fieldType = it.genericType
            fieldType is ParameterizedType && fieldType.rawType == Provider::class.java &&
                fieldType.actualTypeArguments[0] == type
        }
        field.isAccessible = true
        return type.cast((field.get(component) as Provider<*>).get())
    }

    /**
     * Puts the app's preferences (and for a signed-in user the server's account and session) in the
     * state of [user]. A signed-in user signs in with the OTP the server issues, as the OTP screen does.
     */
    fun seedUser(user: User) = runBlocking {
        // Set for every kind of user; only a signed-in user goes on past the next line.
        preferences.setIsFirstTimeUser(user == User.NEW)
        if (user != User.SIGNED_IN) return@runBlocking
        // An account the test already added to the server is reused instead of added twice.
        val account = server.state.user(phoneNumber) ?: server.state.addUser(phoneNumber, "Ada", "Okello")
        preferences.setCurrentUserPhoneNumber(phoneNumber)
        preferences.setCurrentLanguage("en-GB")
        val mainRepository = singleton<IMainRepository>()
        RequestOtpUseCase(mainRepository)(phoneNumber, "sms").first()
        // lastIssuedCode is the code the server issued for the request on the line above.
        val login = OtpLoginUseCase(mainRepository)(phoneNumber, server.lastIssuedCode!!).first()
        val session = (login as ApiCallResult.OnSuccess).data.data
        preferences.setAccessToken(session.token)
        preferences.setRefreshToken(session.refreshToken)
        preferences.setUserId(session.userId.toLong())
        preferences.setUsername(account.username)
    }

    /** Starts MainActivity as the launcher does (or with [intent]) and waits until its first screen shows. */
    fun launch(intent: Intent = Intent(app, MainActivity::class.java)): ActivityScenario<MainActivity> {
        // The device's storage: the host's free space (Robolectric reports none by default).
        val disk = File(".").absoluteFile
        // Counts 4096-byte blocks and caps the count at Int.MAX_VALUE. 500 GB gives about 122
        // million blocks; the cap only applies above about 8.8 TB.
        fun blocks(bytes: Long) = (bytes / 4096).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        // Registered before launch so that the app sees this storage from its first screen.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), blocks(disk.totalSpace), blocks(disk.freeSpace), blocks(disk.usableSpace))
        scenario = ActivityScenario.launch(intent)
        // Only fragments created after this registration get the seam. With false, only direct
        // children of the nav host are covered, not fragments nested inside them.
        scenario.onActivity { main ->
            main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
                .registerFragmentLifecycleCallbacks(cameraSeam, false)
        }
        idle()
        return scenario
    }

    /** Gives every camera screen the test's [takePicture]. */
    private val cameraSeam = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: android.os.Bundle?) {
            // Found by name among the public methods. A fragment without setTakePicture is left as
            // it is.
            f.javaClass.methods.find { it.name == "setTakePicture" }?.invoke(f, { file: File, onSaved: (Boolean) -> Unit ->
                takePicture(file, onSaved)
            })
        }
    }

    /**
     * Runs the main looper until, for [quietMillis], it stays empty and no call to the server is
     * under way, so that what the app's IO coroutines and network calls post back to it is done too.
     */
    fun idle(quietMillis: Long = 200, timeoutMillis: Long = 10_000) {
        val looper = shadowOf(Looper.getMainLooper())
        val calls = singleton<OkHttpClient>().dispatcher
        val end = System.currentTimeMillis() + timeoutMillis
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            // Runs everything posted to the main looper up to now.
            looper.idle()
            (effects[ContinuationInterceptor] as? TestDispatcher)?.scheduler?.runCurrent()
            // Any pending message or running HTTP call restarts the quiet period.
            if (!looper.isIdle || calls.runningCallsCount() > 0) quietSince = System.currentTimeMillis()
            // Reaching the timeout does not fail the test. The loop just ends, and the caller's
            // own checks decide the result.
            if (System.currentTimeMillis() - quietSince >= quietMillis) return
            Thread.sleep(10)
        }
    }

    /** Idles until [condition] holds; fails after [timeoutMillis]. */
    fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            // Checked before each idle, so the condition is always tested at least once. Timing
            // out throws an IllegalStateException.
            check(System.currentTimeMillis() < end) { "Condition not met within $timeoutMillis ms" }
            // A short quiet period, so the condition is checked again soon after each change.
            idle(quietMillis = 20)
        }
    }

    /** The texts the shown screen displays: its TextViews and its Compose texts, in tree order. */
    fun screenTexts(): List<String> = mutableListOf<String>().also { collectTexts(activity.window.decorView, it) }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        // INVISIBLE and GONE subtrees are both skipped, along with any text inside them.
        if (view.visibility != View.VISIBLE) return
        when {
            // This has to come before the ViewGroup case: a Compose root is also a ViewGroup, and
            // walking it as one would find no texts.
            view is RootForTest -> collectTexts(view.semanticsOwner.unmergedRootSemanticsNode, texts)
            view is TextView -> view.text?.toString()?.takeIf { it.isNotBlank() }?.let(texts::add)
            view is ViewGroup -> for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
        }
    }

    private fun collectTexts(node: SemanticsNode, texts: MutableList<String>) {
        // The unmerged tree gives each text node on its own. Blank entries are dropped, as they
        // are for TextViews.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) texts += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.isNotBlank()) texts += it.text }
        node.children.forEach { collectTexts(it, texts) }
    }

    /** Draws the activity's window into a PNG at [file]. */
    fun screenshot(file: File): Bitmap {
        val decor = activity.window.decorView
        // Before the first layout the window is 0x0, and createBitmap throws for a zero size.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return bitmap
    }

    /**
     * Android names the app's process after its package; Robolectric leaves
     * ApplicationInfo.processName unset, so WorkManager took the app for a secondary process and
     * ran no work. Named here, WorkManager is asked to look again and schedules the work queued so far.
     */
    @Before
    fun runAsTheMainProcess() {
        // Set before WorkManager is looked up, so the process check below sees the package name.
        app.applicationInfo.processName = app.packageName
        val workManager = WorkManagerImpl.getInstance(app)
        workManager.schedulers.filterIsInstance<GreedyScheduler>().forEach {
            // A null here makes GreedyScheduler work out again whether it is in the main process.
            GreedyScheduler::class.java.getDeclaredField("mInDefaultProcess").apply { isAccessible = true }.set(it, null)
        }
        // Run on WorkManager's own task thread, where its work runs.
        workManager.workTaskExecutor.executeOnTaskThread { workManager.rescheduleEligibleWork() }
    }

    @After
    fun closeActivity() {
        // Only set when the test called launch.
        if (::scenario.isInitialized) scenario.close()
    }

    companion object {
        /**
         * Shared by every test in the class; it is set in startServer before any test runs.
         */
        lateinit var server: LocalServer

        /**
         * A planned activity of [type] (land_survey, tree_survey, one_tree) on a small plot, in the
         * form the server sends; add it with server.state.addActivity(plannedActivity(...), phoneNumber).
         */
        fun plannedActivity(id: Long, type: String, title: String) = ActivityDTO(
            id = id,
            title = mapOf("en" to title),
            description = mapOf("en" to "$title on Plot $id"),
            frequency = "onetime",
            subtype = if (type == "land_survey") "land" else "tree",
            status = "active",
            startDate = "2024-01-01",
            endDate = null,
            projectName = "Hillside",
            activityTemplate = ActivityTemplateDTO(id = id, code = 1, activityType = type, projectId = 1, questionnaire = emptyList()),
            configuration = ActivityConfigurationDTO(
                null, null, null, null, 25f, null, null, null, type == "land_survey", false, false, null, false,
            ),
            plot = ActivityPlotDTO(
                id = id,
                plotName = "Plot $id",
                area = "1 ha",
                polygon = PlotPolygon(
                    "Polygon",
                    listOf(listOf(listOf(32.0, 0.3), listOf(32.001, 0.3), listOf(32.001, 0.301), listOf(32.0, 0.3))),
                ),
                centroid = null,
            ),
        )

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer().start()
            // Set before any test's application exists, because each new application reads it when
            // it builds its graph.
            System.setProperty("soldenex.baseUrl", server.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Cleared so a later test class does not reach a stopped server.
            System.clearProperty("soldenex.baseUrl")
        }
    }
}
