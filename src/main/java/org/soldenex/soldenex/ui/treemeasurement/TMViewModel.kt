package org.soldenex.soldenex.ui.treemeasurement

import android.content.Context
import android.graphics.Point
import android.graphics.RectF
import android.location.Location
import android.net.Uri
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.soldenex.soldenex.R
import org.soldenex.soldenex.db.models.TMEntity
import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson
import org.soldenex.soldenex.db.models.relations.QuestionnaireWithPagesAndOptions
import org.soldenex.soldenex.measurement.DiameterMeasurement
import org.soldenex.soldenex.measurement.TreeMeasurementEngine
import org.soldenex.soldenex.models.PostQuestionnaireSummaryItem
import org.soldenex.soldenex.models.PreQuestionnaireSummaryItem
import org.soldenex.soldenex.models.TMSummaryInfo
import org.soldenex.soldenex.models.TreeMeasurement
import org.soldenex.soldenex.models.UIEvent
import org.soldenex.soldenex.models.UserLocation
import org.soldenex.soldenex.network.models.ActivityConfigurationDTO
import org.soldenex.soldenex.repositories.AppSessionRepository
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.repositories.offline_activity_repository.OfflineActivityRepository
import org.soldenex.soldenex.repositories.tm_repository.ITMRepository
import org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.SelectedTreeTypeUiState
import org.soldenex.soldenex.util.IDispatcherProvider
import org.soldenex.soldenex.util.createPhoto
import org.soldenex.soldenex.util.createTreeMeasurement
import org.soldenex.soldenex.util.getCO2Value
import org.soldenex.soldenex.util.getDBHValue
import org.soldenex.soldenex.util.getTranslation
import org.soldenex.soldenex.util.isGroundCoverPhotoNext
import org.soldenex.soldenex.util.logExceptionToCrashlytics

/**
 * Shared by every screen of a one-tree or tree-survey activity (it is activity scoped): holds the
 * activity and its forest inventory, measures each tree from its photo, and saves the trees, the
 * ground-cover photos and the finished activity.
 */
@HiltViewModel
class TMViewModel @Inject constructor(
    private val dispatcher: IDispatcherProvider,
    private val offlineActivityRepository: OfflineActivityRepository,
    private val dbMainRepository: IDBMainRepository,
    private val tmRepository: ITMRepository,
    @ApplicationContext private val context: Context,
    private val appSessionRepository: AppSessionRepository
) : ViewModel() {

    /**
     * These values are stored with measurements and photos and compared against stored rows, e.g.
     * when checking for ground-cover photos. Changing one stops earlier rows from matching.
     */
    companion object {
        const val MEASUREMENT_TYPE_AUTO = "tree_measurement_auto"
        const val MEASUREMENT_TYPE_NOT_DETECTED = "tree_measurement_auto_not_detected"
        const val MEASUREMENT_TYPE_TREE_EVIDENCE = "tree_evidence"
        const val MEASUREMENT_TYPE_GROUND_COVER = "ground_cover"

        // Share of carbon in dry biomass, and the mass of CO2 per mass of carbon (44/12)
        private const val CARBON_FRACTION = 0.47
        private const val CO2_PER_CARBON = 44.0 / 12.0
    }

    var activityEntityAndJson: ActivityEntityAndJson? = null

    /**
     * The forest inventory of a tree survey; -1 for a one-tree activity.
     */
    var inventoryId: Long? = null

    /**
     * -1 while no activity is loaded; initializeMeasurementObject refuses to start then.
     */
    val currentActivityId: Long
        get() = activityEntityAndJson?.entity?.activityId ?: -1L

    /**
     * Null until an activity is loaded. Every setting below falls back to its default when this is
     * null or leaves the setting unset.
     */
    private val configuration: ActivityConfigurationDTO?
        get() = activityEntityAndJson?.json?.dto?.configuration

    /**
     * Only a template of type "tree_survey" counts; any other type, or no template, means a
     * one-tree activity.
     */
    val measuringManyTrees: Boolean
        get() = activityEntityAndJson?.json?.dto?.activityTemplate?.activityType == "tree_survey"

    /**
     * The tree types the activity measures, e.g. "small_big_tree".
     */
    val treeTypes: String
        get() = configuration?.measurementType ?: "small_big_tree"

    val gpsAccuracyThreshold: Float
        get() = configuration?.gpsAccuracyThreshold ?: 25.0f

    /**
     * Set when the user chooses to take photos without an accurate GPS fix.
     */
    val skipGPS = MutableLiveData(false)

    /**
     * A value of 0 or less means ground-cover photos are never due.
     */
    val groundCoverFrequency: Int
        get() = configuration?.groundCoverFrequency ?: 0

    val imageCompressionRequired: Boolean
        get() = configuration?.imageCompressionRequired ?: true

    val imageQuality: Int
        get() = configuration?.imageQuality ?: 90

    val imageResolution: Int
        get() = configuration?.imageResolution ?: 1000

    val calculateCarbonDioxide: Boolean
        get() = configuration?.calculateCarbonDioxide ?: true

    private val retryTimes: Int
        get() = configuration?.retryTimes ?: 3

    private val _selectedTreeType =
        MutableStateFlow<SelectedTreeTypeUiState>(SelectedTreeTypeUiState.BigTreeSelected)
    val selectedTreeType: StateFlow<SelectedTreeTypeUiState>
        get() = _selectedTreeType

    /**
     * Little trees and seedlings are recorded with a photo only; big trees are measured.
     */
    val recordingSmallTree: Boolean
        get() = _selectedTreeType.value !is SelectedTreeTypeUiState.BigTreeSelected

    /**
     * The seedling guide's circle, as the overlay reports it.
     */
    var roiCircleFractions: String? = null

    // The tree being measured
    var treeMeasurement: TreeMeasurement? = null
    /**
     * Each measure, clear-photo check or skip rewrites this, and it is read again at save time.
     * The last of those calls decides the type that is saved.
     */
    var measurementType: String = MEASUREMENT_TYPE_AUTO
    var specie: String = ""

    /**
     * Measured diameter in millimetres; null when not measured.
     */
    var treeDiameter: Double? = null
    var imagePath: String = ""
    var imageDimensions: Point? = null
    var imageLocation: Location? = null
    var flashIsEnabled: Boolean = false
    private var retryCount = 0
    /**
     * The tree's duration is counted from here; startNextTree resets it.
     */
    private var treeStartTime = SystemClock.elapsedRealtime()
    /**
     * UUID of the last record saved, so that saving the same record again does not insert it
     * twice.
     */
    private var savedMeasurementUUID: UUID? = null

    /**
     * What the one-tree summary shows: "specie", "DBH" and "tCO2".
     */
    val singleTreeInfoMap: MutableMap<String, String> = linkedMapOf()

    private val _hasInitializedMeasurementObject = MutableLiveData(false)
    val hasInitializedMeasurementObject: LiveData<Boolean>
        get() = _hasInitializedMeasurementObject

    private val _inventorySummaryInfo = MutableLiveData<TMSummaryInfo>()
    val inventorySummaryInfo: LiveData<TMSummaryInfo>
        get() = _inventorySummaryInfo

    /**
     * Number of trees by health: "Good", "Bad" and "Dead".
     */
    private val _treeHealthInfo = MutableLiveData<Map<String, String>?>()
    val treeHealthInfo: LiveData<Map<String, String>?>
        get() = _treeHealthInfo

    /**
     * Starts the measuring of the current activity: marks it in progress and clears what an earlier
     * activity left. [view] shows the error when there is no activity to measure.
     */
    fun initializeMeasurementObject(view: View) {
        // Reset first, so observers do not act on an earlier activity's true while this one is
        // being marked.
        _hasInitializedMeasurementObject.value = false
        viewModelScope.launch {
            val activityId = currentActivityId
            // A negative id means no activity is loaded. The database is then not touched and the
            // error is shown. A failure to mark the activity is logged and also shows the error.
            val started = activityId >= 0 && runCatching {
                withContext(dispatcher.io) { dbMainRepository.markActivityInProgress(activityId) }
            }.onFailure {
                logExceptionToCrashlytics("initializeMeasurementObject", it)
            }.isSuccess
            // State is cleared only after the activity is marked, so a failed start leaves the
            // previous tree as it was.
            if (started) {
                startNextTree()
                specie = ""
                treeMeasurement = null
                singleTreeInfoMap.clear()
                skipGPS.value = false
                _hasInitializedMeasurementObject.value = true
            } else {
                Snackbar.make(view, R.string.general_error, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    fun selectTreeType(treeType: SelectedTreeTypeUiState) {
        _selectedTreeType.value = treeType
    }

    fun incrementRetryCount() {
        retryCount++
    }

    /**
     * True once the photos of this tree have failed as often as the activity allows retries.
     */
    val canSkipMeasurement: Boolean
        get() = retryCount >= retryTimes

    /**
     * Measures the trunk in the photo; [regionOfInterest] is the guide's rectangle as fractions of
     * the photo. The result also starts the tree's measurement record.
     */
    suspend fun measureTreeDiameter(
        photoUri: Uri,
        photoOrientation: Int,
        regionOfInterest: RectF
    ): DiameterMeasurement {
        val result = withContext(dispatcher.default) {
            val photo = readPhoto(photoUri)
            if (photo == null) {
                DiameterMeasurement.NotMeasured(DiameterMeasurement.Reason.UNREADABLE_PHOTO, "read:failed")
            } else {
                TreeMeasurementEngine.measureDiameter(photo, photoOrientation, regionOfInterest)
            }
        }
        val measured = result as? DiameterMeasurement.Measured
        // A failed attempt clears any diameter left from an earlier photo instead of keeping it.
        treeDiameter = measured?.diameterMm
        // Set before newTreeMeasurement, which copies measurementType into the record.
        measurementType = if (measured != null) MEASUREMENT_TYPE_AUTO else MEASUREMENT_TYPE_NOT_DETECTED
        // Each attempt replaces the record, so the stages and duration saved are those of the last
        // photo.
        treeMeasurement = newTreeMeasurement(
            diameter = measured?.diameterMm,
            treePolygon = measured?.treePolygon,
            cardPolygon = measured?.cardPolygon,
            stages = result.stages
        )
        return result
    }

    /**
     * A little tree or seedling is recorded by its photo, which must be clear.
     */
    suspend fun checkIfSmallTreeIsClear(photoUri: Uri): Boolean {
        val isClear = withContext(dispatcher.default) {
            // A photo that cannot be read counts as not clear.
            readPhoto(photoUri)?.let(TreeMeasurementEngine::isPhotoClear) ?: false
        }
        treeDiameter = null
        measurementType = MEASUREMENT_TYPE_TREE_EVIDENCE
        treeMeasurement = newTreeMeasurement(
            diameter = null,
            treePolygon = null,
            cardPolygon = null,
            stages = if (isClear) "photo:clear" else "photo:not_clear"
        )
        return isClear
    }

    /**
     * Continues without the automatic diameter, after the photos of this tree kept failing.
     */
    fun skipMeasurement() {
        treeDiameter = null
        measurementType = if (recordingSmallTree) MEASUREMENT_TYPE_TREE_EVIDENCE else MEASUREMENT_TYPE_NOT_DETECTED
        // A record from a failed attempt is kept with its stages. Only when no photo was measured
        // is an empty one made, with stages "skipped".
        if (treeMeasurement == null) {
            treeMeasurement = newTreeMeasurement(null, null, null, "skipped")
        }
    }

    private fun newTreeMeasurement(
        diameter: Double?,
        treePolygon: String?,
        cardPolygon: String?,
        stages: String?
    ): TreeMeasurement = createTreeMeasurement(
        diameter = diameter,
        treePolygon = treePolygon,
        cardPolygon = cardPolygon,
        algoStages = stages,
        inventoryId = inventoryId?.takeIf { it >= 0 },
        activityId = currentActivityId,
        activityUUID = activityEntityAndJson?.entity?.activityUUID,
        duration = SystemClock.elapsedRealtime() - treeStartTime,
        measurementType = measurementType
    )

    private fun readPhoto(photoUri: Uri): ByteArray? = try {
        // Null when no stream is opened for the uri. Any failure is logged and also gives null.
        context.contentResolver.openInputStream(photoUri)?.use { it.readBytes() }
    } catch (e: Exception) {
        logExceptionToCrashlytics("Reading tree photo", e)
        null
    }

    /**
     * Saves the tree with its photo. A tree given a species (from the species screen) ends the
     * tree; the next photo starts a new one. Saving the same tree again changes nothing.
     */
    suspend fun saveTreeMeasurement(): Boolean {
        val measurement = treeMeasurement ?: return false
        // A record already saved returns true without a second insert. Changes made to it after
        // that save are not written.
        if (measurement.measurementUUID == savedMeasurementUUID) return true
        // The record's fields are filled from the screen state only now, at save time.
        measurement.measurementType = measurementType
        measurement.specie = specie.ifBlank { null }
        measurement.roiCircleFractions =
            roiCircleFractions.takeIf { _selectedTreeType.value is SelectedTreeTypeUiState.SeedlingSelected }
        val location = imageLocation
        val photo = createPhoto(
            imagePath = imagePath,
            location = location?.let { UserLocation(it.latitude.toString(), it.longitude.toString()) },
            gpsAccuracy = location?.accuracy ?: 0f,
            gpsBearing = location?.bearing ?: 0f,
            flashlight = flashIsEnabled,
            imageResolution = imageDimensions,
            measurementUUID = measurement.measurementUUID,
            imageType = measurementType
        )
        val saved = try {
            withContext(dispatcher.io) {
                dbMainRepository.insertTreeMeasurementAndPhoto(measurement, photo, measurementType)
            }
        } catch (e: Exception) {
            logExceptionToCrashlytics("Saving tree measurement", e)
            false
        }
        // Only a successful save remembers the UUID, so a failed save can be retried with the same
        // record.
        if (saved) {
            savedMeasurementUUID = measurement.measurementUUID
            // Only a tree with a species, either chosen or typed, resets the counters for the next
            // tree.
            if (measurement.specie != null || !measurement.manualSpecies.isNullOrBlank()) {
                startNextTree()
            }
        }
        return saved
    }

    /**
     * The species stays as the species screen shows it, selected for the next tree too.
     */
    private fun startNextTree() {
        // treeMeasurement is left in place; the next photo replaces it.
        retryCount = 0
        treeStartTime = SystemClock.elapsedRealtime()
        measurementType = MEASUREMENT_TYPE_AUTO
    }

    /**
     * Carbon dioxide the tree holds, in tonnes, from its species' biomass [formula] and its
     * [diameter] in millimetres; null when either is missing or the formula cannot be evaluated.
     */
    fun calculateCarbonSequestered(formula: String, diameter: String): String? {
        // The diameter arrives in millimetres and the formula takes centimetres: "250" is
        // evaluated as D = 25. A biomass of 1000 kg gives 1000 × 0.47 × 44/12 / 1000, written as
        // "1.723333" tonnes.
        val diameterMm = diameter.toDoubleOrNull() ?: return null
        val biomassKg = BiomassFormula.evaluate(formula, diameterMm / 10) ?: return null
        // Negative biomass gives null instead of negative CO2; zero is allowed.
        if (biomassKg < 0) return null
        val co2Tonnes = biomassKg * CARBON_FRACTION * CO2_PER_CARBON / 1000
        return String.format(Locale.US, "%.6f", co2Tonnes)
    }

    fun setCO2(co2InTonnes: String?) {
        treeMeasurement?.carbonDioxide = co2InTonnes
    }

    /**
     * Completes the activity and queues it and its measurements for upload.
     */
    fun finishActivity() {
        // Read before launching, so a later change of the activity does not change which one is
        // finished.
        val activityId = currentActivityId
        viewModelScope.launch {
            offlineActivityRepository.finishActivity(activityId)
        }
    }

    fun completeForestInventoryActivity() {
        finishActivity()
    }

    /**
     * In a survey that asks for ground-cover photos, they are due after every groundCoverFrequency
     * measured trees, unless they were just taken.
     */
    suspend fun isGroundCoverPhotoNext(inventoryId: Long): Boolean {
        // Off unless groundCoverRequired is true and the frequency is positive.
        if (configuration?.groundCoverRequired != true || groundCoverFrequency <= 0) return false
        val measurements = withContext(dispatcher.io) { tmRepository.getInventoryMeasurements(inventoryId) }
        // The row with the highest treeMeasurementId is taken as the latest saved.
        val latest = measurements.maxByOrNull { it.treeMeasurementId }
        // No ground-cover photo is due right after one, whatever the count says.
        if (latest?.measurementType == MEASUREMENT_TYPE_GROUND_COVER) return false
        return measurements.isGroundCoverPhotoNext(groundCoverFrequency)
    }

    suspend fun saveGroundCoverMeasurement(
        imagePath: String,
        gpsLocation: UserLocation,
        gpsAccuracy: Float,
        gpsBearing: Float,
        flashIsEnabled: Boolean,
        inventoryId: Long?,
        imageDimensions: Point?
    ): Boolean {
        // Kept apart from the current tree: treeMeasurement, its type and the tree counters are
        // left untouched.
        val groundCover = createTreeMeasurement(
            diameter = null,
            treePolygon = null,
            cardPolygon = null,
            algoStages = null,
            inventoryId = inventoryId?.takeIf { it >= 0 },
            activityId = currentActivityId,
            activityUUID = activityEntityAndJson?.entity?.activityUUID,
            duration = 0L,
            measurementType = MEASUREMENT_TYPE_GROUND_COVER
        )
        val photo = createPhoto(
            imagePath = imagePath,
            location = gpsLocation,
            gpsAccuracy = gpsAccuracy,
            gpsBearing = gpsBearing,
            flashlight = flashIsEnabled,
            imageResolution = imageDimensions,
            measurementUUID = groundCover.measurementUUID,
            imageType = MEASUREMENT_TYPE_GROUND_COVER
        )
        return try {
            withContext(dispatcher.io) {
                dbMainRepository.insertTreeMeasurementAndPhoto(groundCover, photo, MEASUREMENT_TYPE_GROUND_COVER)
            }
        } catch (e: Exception) {
            logExceptionToCrashlytics("Saving ground cover photo", e)
            false
        }
    }

    suspend fun getLastFourMeasurements(inventoryId: Long): List<TMEntity> =
        withContext(dispatcher.io) { tmRepository.getLastFourTreeMeasurements(inventoryId) }

    suspend fun getTreeSurveyMeasurementsCount(activityId: Long): Int =
        tmRepository.countTreeMeasurementsForActivity(activityId)

    suspend fun getTreeMeasurementPreQuestionnaireSummary(
        activityId: Long,
        type: String
    ): PreQuestionnaireSummaryItem? =
        findQuestionnaire(activityId, type)?.let { PreQuestionnaireSummaryItem(questionnaire = it) }

    suspend fun getTreeMeasurementPostQuestionnaireSummary(activityId: Long): PostQuestionnaireSummaryItem? =
        findQuestionnaire(activityId, "post_questionnaire")?.let { PostQuestionnaireSummaryItem(questionnaire = it) }

    /**
     * The activity's questionnaire of this type, if it has pages.
     */
    private suspend fun findQuestionnaire(activityId: Long, type: String): QuestionnaireWithPagesAndOptions? =
        withContext(dispatcher.io) { dbMainRepository.getQuestionnaireWithPagesAndOptions(activityId) }
            .firstOrNull { it.questionnaire?.type == type && it.pages.isNotEmpty() }

    /**
     * Builds the survey's summary: its trees (measurements given a species), how many were
     * measured, their average diameter, their carbon dioxide by species and their health.
     */
    fun processForestInventorySummary(inventoryId: Long, context: Context) {
        viewModelScope.launch {
            val (measurements, species) = withContext(dispatcher.io) {
                tmRepository.getInventoryMeasurements(inventoryId) to tmRepository.getTreeSpecies()
            }
            // Ground-cover photos and records whose species was never set are not counted as
            // trees.
            val trees = measurements.filter {
                it.measurementType != MEASUREMENT_TYPE_GROUND_COVER &&
                    (!it.specie.isNullOrBlank() || !it.manualSpecies.isNullOrBlank())
            }
            // A missing or zero diameter counts as not measured. The average is null when no tree
            // was measured.
            val measured = trees.filter { (it.treeDiameter ?: 0.0) > 0.0 }
            val averageDiameter = measured.mapNotNull { it.treeDiameter }.takeIf { it.isNotEmpty() }?.average()

            val language = Locale.getDefault().toLanguageTag()
            // Display name: the translation for the device language, else the Latin name, else the
            // code. For a duplicated code, the last species wins.
            val speciesNames = species.associate { specie ->
                specie.code to getTranslation(specie.trivialName, language)
                    .ifBlank { specie.latinName ?: specie.code ?: "" }
            }
            val co2BySpecies = trees
                .filter { it.carbonDioxide?.toDoubleOrNull() != null }
                .groupBy { tree ->
                    tree.specie?.let { speciesNames[it] ?: it } ?: tree.manualSpecies.orEmpty()
                }
                .mapValues { (_, speciesTrees) -> speciesTrees.sumOf { it.carbonDioxide!!.toDouble() } }
            // Null rather than 0 when no tree has a CO2 value.
            val totalCo2 = co2BySpecies.values.takeIf { it.isNotEmpty() }?.sum()

            _inventorySummaryInfo.value = TMSummaryInfo(
                co2Label = context.getString(R.string.co2_levels),
                totalCo2 = context.getCO2Value(totalCo2?.toString()),
                co2Breakdown = co2BySpecies.mapValues { context.getCO2Value(it.value.toString()) },
                otherItems = linkedMapOf(
                    context.getString(R.string.text_total_measurements) to trees.size.toString(),
                    context.getString(R.string.text_successful_measurements) to measured.size.toString(),
                    context.getString(R.string.text_average_diameter) to context.getDBHValue(averageDiameter)
                )
            )
            // Health is matched in any case. Other values count in none of the three.
            _treeHealthInfo.value = mapOf(
                "Good" to trees.count { it.treeHealth.equals("good", ignoreCase = true) }.toString(),
                "Bad" to trees.count { it.treeHealth.equals("bad", ignoreCase = true) }.toString(),
                "Dead" to trees.count { it.treeHealth.equals("dead", ignoreCase = true) }.toString()
            )
        }
    }

    fun logScreenView(screenName: String) = logUIEvent(UIEvent.screenView(screenName))

    fun logButtonClick(buttonName: String) = logUIEvent(UIEvent.click(buttonName))

    /**
     * [state] tells where the survey was finished, e.g. "on_summary_page".
     */
    fun logTreeSurveyFinished(state: String) =
        logUIEvent(UIEvent(UIEvent.FINISH_TREE_SURVEY, state, System.currentTimeMillis()))

    private fun logUIEvent(uiEvent: UIEvent) {
        // Runs on the io dispatcher. A failure is only recorded; it is never shown or rethrown.
        viewModelScope.launch(dispatcher.io) {
            try {
                appSessionRepository.logSessionUIEvent(uiEvent)
            } catch (e: Exception) {
                logExceptionToCrashlytics("Logging ${uiEvent.eventName}", e)
            }
        }
    }
}
