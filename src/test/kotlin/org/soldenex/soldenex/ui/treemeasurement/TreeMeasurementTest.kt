package org.soldenex.soldenex.ui.treemeasurement

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.location.Location
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.soldenex.soldenex.R
import org.soldenex.soldenex.network.models.ActivityDTO
import org.soldenex.soldenex.network.models.Species
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.repositories.tm_repository.ITMRepository
import org.soldenex.soldenex.testing.AppTest

/**
 * Play services location, which has no service to answer under Robolectric: the settings check
 * succeeds and the test feeds the fused provider's fixes with [gpsFix].
 */
@Implements(LocationServices::class)
class ShadowLocationServices {
    companion object {
        private val callbacks = mutableListOf<LocationCallback>()

        private fun <T> client(type: Class<T>): T = type.cast(
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
                when (method.name) {
                    "requestLocationUpdates" -> args.filterIsInstance<LocationCallback>().forEach { callbacks += it }
                    "removeLocationUpdates" -> callbacks.removeAll(args.filterIsInstance<LocationCallback>())
                }
                if (method.returnType == Task::class.java) Tasks.forResult(null) else null
            }
        )

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            client(FusedLocationProviderClient::class.java)

        @JvmStatic
        @Implementation
        fun getSettingsClient(context: Context): SettingsClient = client(SettingsClient::class.java)

        fun gpsFix(lat: Double = 0.3005, lng: Double = 32.0005, accuracy: Float = 4f) {
            val location = Location("gps").apply { latitude = lat; longitude = lng; this.accuracy = accuracy }
            callbacks.toList().forEach { it.onLocationResult(LocationResult.create(listOf(location))) }
        }

        @JvmStatic
        @Resetter
        fun reset() = callbacks.clear()
    }
}

/**
 * One-tree measurements and a tree survey, from the app's start with a signed-in user: the Measure
 * tab starts the activity, the location gate, guide, tree camera (a photo drawn in the test), the
 * results, species and summary follow, and the finished activity is queued for upload.
 */
@Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
class TreeMeasurementTest : AppTest() {

    private val repository get() = singleton<IDBMainRepository>()

    private val musizi = Species(1, "MAIOPA", true, 1.0, "Maesopsis eminii", mapOf("en-GB" to "Musizi"), "", "0.1184 * D^2.53")

    /** An ad hoc activity of [type] (one_tree, tree_survey) that measures Musizi trees. */
    private fun adHocActivity(id: Long, type: String, title: String, groundCoverFrequency: Int? = null): ActivityDTO {
        val planned = plannedActivity(id, type, title)
        return planned.copy(
            frequency = "adhoc",
            configuration = planned.configuration.copy(
                specieCodes = listOf(musizi.code),
                groundCoverRequired = groundCoverFrequency != null,
                groundCoverFrequency = groundCoverFrequency,
            ),
        )
    }

    /** A 1280x960 JPEG of a dark trunk 320 px wide with an ID-1 card (171 x 108 px) held on it. */
    private fun trunkPhoto(file: File, onSaved: (Boolean) -> Unit) {
        val bitmap = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.rgb(120, 130, 110))
            drawRect(480f, 0f, 800f, 960f, Paint().apply { color = Color.rgb(60, 40, 30) })
            drawRect(555f, 426f, 726f, 534f, Paint().apply { color = Color.WHITE })
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        onSaved(true)
    }

    /** Signs in, opens the Measure tab's [tab] and starts the activity [title], up to [destination]. */
    private fun startFromMeasureTab(activity: ActivityDTO, tab: Int, destination: Int) {
        server.state.addSpecies(musizi)
        server.state.addActivity(activity, phoneNumber)
        seedUser(User.SIGNED_IN)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)
        launch()
        waitUntil { runBlocking { singleton<ITMRepository>().getTreeSpecies().isNotEmpty() } }
        compose.onNodeWithText(app.getString(R.string.measure)).performClick()
        waitUntil { navController.currentDestination?.id == R.id.startAdHocActivityFragment }
        compose.onNodeWithText(app.getString(tab)).performClick()
        val title = activity.title.getValue("en")
        waitUntil { runCatching { compose.onNodeWithText(title).assertExists() }.isSuccess }
        compose.onNodeWithText(title).performClick()
        waitUntil { navController.currentDestination?.id == destination }
    }

    private fun view(id: Int): View = fragment!!.requireView().findViewById(id)

    private fun click(id: Int) {
        view(id).performClick()
        idle()
    }

    /** Continues from a guide screen once its measuring has started, to the tree camera. */
    private fun continueToCamera() {
        waitUntil { view(R.id.continue_btn).isEnabled }
        click(R.id.continue_btn)
        waitUntil { navController.currentDestination?.id == R.id.treeMeasurementCameraFragment }
    }

    /** Takes a photo with the camera shown once it has a GPS fix, and waits for [next]. */
    private fun shoot(next: () -> Boolean) {
        idle()
        ShadowLocationServices.gpsFix()
        waitUntil { view(R.id.takePictureButton).isEnabled }
        click(R.id.takePictureButton)
        waitUntil(condition = next)
    }

    /** Picks Musizi on the species screen and presses [button]. */
    private fun chooseSpecies(button: Int) {
        waitUntil { navController.currentDestination?.id == R.id.TMSelectSpeciesFragment }
        waitUntil { runCatching { compose.onNodeWithText("Musizi").assertExists() }.isSuccess }
        compose.onNodeWithText("Musizi").performClick()
        idle()
        compose.onNodeWithText(app.getString(button).uppercase()).performScrollTo().performClick()
        idle()
    }

    private fun measuredTree() {
        shoot { navController.currentDestination?.id == R.id.TMResultsFragment }
        click(R.id.displayPhotoNextButton)
    }

    private fun activityId(): Long = runBlocking { repository.getAllActivities().single().activityId }

    private fun queued(type: String): Int = runBlocking { repository.countUploadQueueEntryByTypeAndActivity(type, activityId()) }

    @Test
    fun oneTreeIsMeasuredFromItsPhotoAndQueuedForUpload() {
        takePicture = ::trunkPhoto
        startFromMeasureTab(adHocActivity(1, "one_tree", "Single tree"), R.string.text_one_tree, R.id.singleTMGuideFragment)
        continueToCamera()

        measuredTree()
        chooseSpecies(R.string.finish)

        waitUntil { navController.currentDestination?.id == R.id.tmSummaryInfoFragment }
        val texts = screenTexts()
        assertTrue(texts.toString(), "Musizi" in texts)
        val diameter = runBlocking { singleton<ITMRepository>().getTreeMeasurementByActivityId(activityId()) }!!.treeDiameter!!
        assertEquals(160.0, diameter, 5.0)
        assertTrue(texts.toString(), texts.any { it.startsWith(String.format(Locale.US, "%.2f", diameter / 10)) })
        waitUntil { queued("one_tree") == 1 }
        assertEquals(1, queued("tree_measurement"))
    }

    @Test
    fun aPhotoWithoutCardOrTrunkIsRetakenUntilTheMeasurementMayBeSkipped() {
        startFromMeasureTab(adHocActivity(1, "one_tree", "Single tree"), R.string.text_one_tree, R.id.singleTMGuideFragment)
        continueToCamera()
        val error = { view(R.id.errorLayout).isShown }

        repeat(2) {
            shoot(error)
            assertEquals(View.GONE, view(R.id.skipMeasurementDialogButton).visibility)
            click(R.id.retakePhotoDialogButton)
            assertTrue(!view(R.id.processingModal).isShown)
        }
        shoot(error)
        click(R.id.skipMeasurementDialogButton)

        waitUntil { navController.currentDestination?.id == R.id.TMSelectSpeciesFragment }
        assertTrue(navController.currentBackStackEntry!!.arguments!!.getBoolean("skipMeasurement"))
    }

    @Test
    fun aTreeSurveyOfTwoTreesAndAGroundCoverPhotoEndsInItsSummary() {
        takePicture = ::trunkPhoto
        startFromMeasureTab(
            adHocActivity(2, "tree_survey", "Woodlot count", groundCoverFrequency = 2),
            R.string.text_whole_field,
            R.id.preparationFragment,
        )
        click(R.id.btn_measure_trees)
        waitUntil { navController.currentDestination?.id == R.id.firstGuideFragment }
        continueToCamera()

        measuredTree()
        chooseSpecies(R.string.next_tree)
        waitUntil { navController.currentDestination?.id == R.id.treeMeasurementCameraFragment }
        measuredTree()
        chooseSpecies(R.string.next_tree)

        waitUntil { navController.currentDestination?.id == R.id.groundCoverCameraFragment }
        shoot { view(R.id.groundCoverPhotoResult).isShown }
        click(R.id.takeNextGroundCoverPhoto)
        fragment!!.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.exit_btn, 0)
        idle()
        fragment!!.childFragmentManager.findFragmentByTag("finish measurement")!!.requireView()
            .findViewById<View>(R.id.finish).performClick()

        waitUntil { navController.currentDestination?.id == R.id.inventorySummaryFragment }
        waitUntil { app.getString(R.string.text_total_measurements) in screenTexts() }
        val texts = screenTexts()
        assertEquals("2", texts[texts.indexOf(app.getString(R.string.text_total_measurements)) + 1])
        assertEquals("2", texts[texts.indexOf(app.getString(R.string.text_successful_measurements)) + 1])
        waitUntil { queued("tree_survey") == 1 }
        assertEquals(3, queued("tree_measurement"))
    }
}
