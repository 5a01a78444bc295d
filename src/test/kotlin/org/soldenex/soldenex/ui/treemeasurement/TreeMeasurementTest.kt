package org.soldenex.soldenex.ui.treemeasurement

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.soldenex.soldenex.R
import org.soldenex.soldenex.network.models.ActivityDTO
import org.soldenex.soldenex.network.models.Species
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.repositories.tm_repository.ITMRepository
import org.soldenex.soldenex.testing.AppTest
import org.soldenex.soldenex.testing.ShadowLocationServices
import org.soldenex.soldenex.ui.common.mapbottomsheet.MapBottomSheetEvent
import org.soldenex.soldenex.ui.common.mapbottomsheet.MapEntry
import org.soldenex.soldenex.ui.common.mapbottomsheet.viewmodel.MapBottomSheetViewModel

/**
 * One-tree measurements and a tree survey, from the app's start with a signed-in user: the home
 * card of a planned activity starts it, the location gate, guide, tree camera (a photo drawn in the
 * test), the results, species and summary follow, and the finished activity is queued for upload.
 */
class TreeMeasurementTest : AppTest() {

    /** An exception the app's coroutines left uncaught (the app's crash reporter would end the JVM). */
    private var uncaught: Throwable? = null

    private val repository get() = singleton<IDBMainRepository>()

    /**
     * The code goes into the activity's specieCodes, and "Musizi" is the name the species and
     * summary screens show.
     */
    private val musizi = Species(1, "MAIOPA", true, 1.0, "Maesopsis eminii", mapOf("en-GB" to "Musizi"), "", "0.1184 * D^2.53")

    /** A planned activity of [type] (one_tree, tree_survey) that measures Musizi trees. */
    private fun treeActivity(id: Long, type: String, title: String, groundCoverFrequency: Int? = null): ActivityDTO {
        // Ground cover is required exactly when a frequency is given.
        val planned = plannedActivity(id, type, title)
        return planned.copy(
            configuration = planned.configuration.copy(
                specieCodes = listOf(musizi.code),
                groundCoverRequired = groundCoverFrequency != null,
                groundCoverFrequency = groundCoverFrequency,
            ),
        )
    }

    /**
     * A getter, so each use builds the DTO afresh.
     */
    private val oneTree get() = treeActivity(1, "one_tree", "Single tree")

    /** A 1280x960 JPEG of a dark trunk 320 px wide with an ID-1 card (171 x 108 px) held on it. */
    private fun trunkPhoto(file: File, onSaved: (Boolean) -> Unit) {
        // An ID-1 card is 85.60 x 53.98 mm, so 171 x 108 px is about 2 px per mm. The 320 px trunk
        // (x 480 to 800) then measures about 160 mm, as the first test expects.
        val bitmap = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.rgb(120, 130, 110))
            drawRect(480f, 0f, 800f, 960f, Paint().apply { color = Color.rgb(60, 40, 30) })
            drawRect(555f, 426f, 726f, 534f, Paint().apply { color = Color.WHITE })
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        // Reports the photo as saved; a hook that never calls this leaves the photo processing.
        onSaved(true)
    }

    /**
     * Signs in with [activity] planned and starts it from its card on the home screen, up to
     * [destination]; the location and camera permissions are held unless [permitted] is false.
     */
    private fun startFromHome(activity: ActivityDTO, destination: Int, permitted: Boolean = true) {
        server.state.addSpecies(musizi)
        server.state.addActivity(activity, phoneNumber)
        seedUser(User.SIGNED_IN)
        // Granted before launch so neither the location gate nor the camera asks.
        if (permitted) shadowOf(app).grantPermissions(*permissions)
        launch()
        // Set after launch so it replaces the handler the app installs at start; await rethrows
        // what it records.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); uncaught = e }
        // Species must be synced before the species screen can list Musizi.
        waitUntil { runBlocking { singleton<ITMRepository>().getTreeSpecies().isNotEmpty() } }
        // The server keeps the activities of the class's earlier tests: the card is found by its title.
        val cards = view(R.id.homeGuideRecycler) as RecyclerView
        // Only bound cards are children, and findViewsWithText searches each card's whole subtree.
        fun card() = cards.children.firstOrNull { card ->
            arrayListOf<View>().also { card.findViewsWithText(it, activity.title.getValue("en"), View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        }
        waitUntil { card() != null }
        card()!!.performClick()
        waitUntil { navController.currentDestination?.id == destination }
    }

    private val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)

    /** On the location gate of a one-tree activity, asks for the permissions and answers [granted]. */
    private fun answerLocationRequest(granted: Boolean) {
        // Without permissions the activity stops at the location gate.
        startFromHome(oneTree, R.id.requestCameraFragment, permitted = false)
        compose.onNodeWithText(app.getString(R.string.turn_on_the_location)).performClick()
        idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(permissions.toSet(), request.requestedPermissions.toSet())
        // Granted before the result is delivered, so permission checks agree with the answer.
        if (granted) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The permission result is not delivered by itself here; it is passed to the activity by
        // hand.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        idle()
    }

    private fun at(destination: Int) = await { navController.currentDestination?.id == destination }

    /** Waits until [condition] holds; an exception the app's coroutines left uncaught fails the test. */
    private fun await(condition: () -> Boolean) = try {
        // The check for an uncaught exception runs on every poll, so a crash fails the test at
        // once instead of at the timeout.
        waitUntil { uncaught?.let { throw AssertionError(it) }; condition() }
    } catch (e: IllegalStateException) {
        // A timed-out wait is rethrown with the destination and every text shown, for diagnosis.
        throw AssertionError("At ${navController.currentDestination?.displayName} showing ${screenTexts()} / ${composeTexts()}", e)
    }

    /** The texts of every Compose root, in tree order. */
    private fun composeTexts(): List<String> = compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()
        .flatMap { root -> generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten() }
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun view(id: Int): View = fragment!!.requireView().findViewById(id)

    private fun click(id: Int) {
        view(id).performClick()
        idle()
    }

    /** Continues from a guide screen once its measuring has started, to the tree camera. */
    private fun continueToCamera() {
        waitUntil { view(R.id.continue_btn).isEnabled }
        click(R.id.continue_btn)
        at(R.id.treeMeasurementCameraFragment)
    }

    /** Takes a photo with the camera shown once it has a GPS fix, and waits for [next]. */
    private fun shoot(next: () -> Boolean) {
        idle()
        ShadowLocationServices.gpsFix()
        // The shutter is enabled only once the fix has arrived.
        waitUntil { view(R.id.takePictureButton).isEnabled }
        click(R.id.takePictureButton)
        await(next)
    }

    /** Picks Musizi on the species screen and presses [button]. */
    private fun chooseSpecies(button: Int) {
        at(R.id.TMSelectSpeciesFragment)
        waitUntil { runCatching { compose.onNodeWithText("Musizi").assertExists() }.isSuccess }
        compose.onNodeWithText("Musizi").performClick()
        idle()
        // Button labels are shown uppercased; the scroll brings the button into view first.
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
        startFromHome(oneTree, R.id.singleTMGuideFragment)
        continueToCamera()

        measuredTree()
        chooseSpecies(R.string.finish)

        at(R.id.tmSummaryInfoFragment)
        val texts = screenTexts()
        assertTrue(texts.toString(), "Musizi" in texts)
        val diameter = runBlocking { singleton<ITMRepository>().getTreeMeasurementByActivityId(activityId()) }!!.treeDiameter!!
        assertEquals(160.0, diameter, 5.0)
        // The diameter is stored in mm and shown in cm with two decimals, e.g. 160.0 becomes
        // "16.00". Locale.US keeps the dot.
        assertTrue(texts.toString(), texts.any { it.startsWith(String.format(Locale.US, "%.2f", diameter / 10)) })
        // The activity is queued first, then its measurements.
        await { queued("one_tree") == 1 && queued("tree_measurement") >= 1 }
        // Waiting for at least one and then asserting exactly one also catches a late duplicate
        // entry.
        assertEquals(1, queued("tree_measurement"))
    }

    @Test
    fun aPhotoWithoutCardOrTrunkIsRetakenUntilTheMeasurementMayBeSkipped() {
        startFromHome(oneTree, R.id.singleTMGuideFragment)
        continueToCamera()
        val error = { view(R.id.errorLayout).isShown }

        // The first two failed shots offer only a retake, and the third also offers skipping.
        repeat(2) {
            shoot(error)
            assertEquals(View.GONE, view(R.id.skipMeasurementDialogButton).visibility)
            click(R.id.retakePhotoDialogButton)
            assertTrue(!view(R.id.processingModal).isShown)
        }
        shoot(error)
        click(R.id.skipMeasurementDialogButton)

        at(R.id.TMSelectSpeciesFragment)
        assertTrue(navController.currentBackStackEntry!!.arguments!!.getBoolean("skipMeasurement"))
    }

    @Test
    fun withoutAGoodFixTheShutterWaitsUntilTheUserGoesOnWithoutGps() {
        takePicture = ::trunkPhoto
        startFromHome(oneTree, R.id.singleTMGuideFragment)
        continueToCamera()
        // No fix is given here, so the GPS modal stays up.
        await { view(R.id.gpsModal).isShown }

        // While the GPS modal shows, the shutter starts no processing.
        click(R.id.takePictureButton)
        assertTrue(!view(R.id.processingModal).isShown)
        click(R.id.skipGpsBtn)
        assertTrue(!view(R.id.gpsModal).isShown)
        click(R.id.takePictureButton)

        at(R.id.TMResultsFragment)
    }

    @Test
    fun locationGrantedAtTheGateOpensTheGuide() {
        answerLocationRequest(granted = true)
        at(R.id.singleTMGuideFragment)
    }

    @Test
    fun locationDeniedAtTheGateExplainsAndLeavesTheActivity() {
        answerLocationRequest(granted = false)
        compose.onNodeWithText(app.getString(R.string.location_denied_error)).assertExists()
        compose.onNodeWithText(app.getString(R.string.txt_okay)).performClick()
        at(R.id.homeFragment)
    }

    @Test
    fun theTipsOpenFromTheCameraWhileAPhotoIsProcessed() {
        // This hook never reports the photo saved, so processing stays shown.
        takePicture = { _, _ -> }
        startFromHome(oneTree, R.id.singleTMGuideFragment)
        continueToCamera()
        shoot { view(R.id.processingModal).isShown }
        click(R.id.good_photos_tips)
        at(R.id.goodPhotoTipsFragment)
        waitUntil { app.getString(R.string.card_placement_guide) in screenTexts() }
    }

    @Test
    fun aTreeSurveyOfTwoTreesAndAGroundCoverPhotoEndsInItsSummary() {
        takePicture = ::trunkPhoto
        // A ground cover frequency of 2 brings the ground cover camera after the second tree.
        startFromHome(treeActivity(2, "tree_survey", "Woodlot count", groundCoverFrequency = 2), R.id.preparationFragment)
        click(R.id.btn_measure_trees)
        at(R.id.firstGuideFragment)
        waitUntil { view(R.id.continue_btn).isEnabled }
        click(R.id.continue_btn)
        // The survey has a plot: its go/no-go zones screen comes before the camera.
        at(R.id.goNoGoZonesFragment)
        // The go/no-go continue button is enabled only after a fix.
        ShadowLocationServices.gpsFix()
        val next = app.getString(R.string.text_continue)
        waitUntil { runCatching { compose.onNodeWithText(next).assertIsEnabled() }.isSuccess }
        compose.onNodeWithText(next).performClick()
        at(R.id.treeMeasurementCameraFragment)

        measuredTree()
        chooseSpecies(R.string.next_tree)
        at(R.id.treeMeasurementCameraFragment)
        // The camera's map sheet shows the tree measured so far, under its species' name, each
        // time it opens: closing it clears the map session.
        val sheet = ViewModelProvider(fragment!!)[MapBottomSheetViewModel::class.java]
        repeat(2) {
            click(R.id.treeMapButton)
            await { compose.waitForIdle(); sheet.mapBottomSheetState.value.trees.isNotEmpty() }
            idle()
            assertEquals(listOf("Musizi"), sheet.mapBottomSheetState.value.trees.map { it.measurement.specie })
            assertEquals(MapEntry.MONITORING, sheet.mapBottomSheetState.value.mapEntry)
            // Clears the map session; the second pass checks that reopening the sheet loads the
            // tree again.
            sheet.handleEvent(MapBottomSheetEvent.OnResetMapArtifacts)
            compose.waitForIdle()
        }
        measuredTree()
        chooseSpecies(R.string.next_tree)

        at(R.id.groundCoverCameraFragment)
        shoot { view(R.id.groundCoverPhotoResult).isShown }
        click(R.id.takeNextGroundCoverPhoto)
        // Leaves through the toolbar's exit item, which opens the dialog tagged "finish
        // measurement".
        fragment!!.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.exit_btn, 0)
        idle()
        fragment!!.childFragmentManager.findFragmentByTag("finish measurement")!!.requireView()
            .findViewById<View>(R.id.finish).performClick()

        at(R.id.inventorySummaryFragment)
        await { app.getString(R.string.text_total_measurements) in composeTexts() }
        val texts = composeTexts()
        // In composeTexts order, each value follows its label.
        assertEquals("2", texts[texts.indexOf(app.getString(R.string.text_total_measurements)) + 1])
        assertEquals("2", texts[texts.indexOf(app.getString(R.string.text_successful_measurements)) + 1])
        // Two trees of about 160 mm average about 16 cm.
        assertTrue(texts.toString(), texts[texts.indexOf(app.getString(R.string.text_average_diameter)) + 1].startsWith("16."))
        await { queued("tree_survey") == 1 && queued("tree_measurement") >= 3 }
        // Three entries exactly, after awaiting at least three.
        assertEquals(3, queued("tree_measurement"))
    }
}
