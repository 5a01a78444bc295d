/*
 * Holds one activity record and derives the plot outlines, plot centroid, activity type and
 * settings from it. It loads the project's go and no-go zones into a state flow that the UI
 * observes. It classifies a user location against the plot and those zones and maps the result to
 * an alert string. activityEntityAndJson must be set before anything else is called, or the
 * project id falls back to -1. Location checks read whatever zones the flow holds at that moment.
 */
package org.soldenex.soldenex.ui.gonogozones

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.soldenex.soldenex.R
import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson
import org.soldenex.soldenex.models.GoNoGoZone
import org.soldenex.soldenex.repositories.main_repository.IMainRepository
import org.soldenex.soldenex.util.liesInNoneOfThePolygons

@HiltViewModel
class GoNoGoZonesViewModel @Inject constructor(
    private val mainRepository: IMainRepository
) : ViewModel() {

    /**
     * While null, every derived property gives null, an empty list, -1 or false.
     */
    var activityEntityAndJson: ActivityEntityAndJson? = null

    val activityType: String?
        get() = activityEntityAndJson?.json?.dto?.activityTemplate?.activityType

    private val projectId: Long
        get() = activityEntityAndJson?.json?.dto?.activityTemplate?.projectId ?: -1L

    val plotPolygons: List<List<LatLng>>
        get() = activityEntityAndJson?.json?.dto?.plot?.polygon?.polygons.orEmpty()

    /**
     * When present, this outline takes precedence over plotPolygons in location checks.
     */
    val bufferedPlotPolygons: List<List<LatLng>>
        get() = activityEntityAndJson?.json?.plotBuffer?.geometry?.polygons.orEmpty()

    val plotCentroid: LatLng?
        get() = activityEntityAndJson?.json?.dto?.plot?.centroid?.latLng

    private val _goNoGoZones = MutableStateFlow(emptyList<GoNoGoZone>())

    val goNoGoZones: StateFlow<List<GoNoGoZone>>
        get() = _goNoGoZones

    /**
     * Suspends for the repository count query. Returns true if the activity has a plot or the
     * project has at least one zone.
     */
    suspend fun activityHasPlotOrZones(): Boolean {
        val plot = activityEntityAndJson?.json?.dto?.plot != null
        val goNoGoZones = mainRepository.countGoNoGoZonesByProjectId(projectId) > 0
        return plot || goNoGoZones
    }

    /**
     * Returns nothing: the zones are published through goNoGoZones once the collection in
     * viewModelScope emits them.
     */
    fun getGoNoGoZonesByProjectId() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Each load starts afresh: the view model is shared by the activity, so zones of an
                // earlier load (or another project) must not stay in the list.
                _goNoGoZones.value = emptyList()
                mainRepository.getGoNoGoZonesByProjectIdFlow(projectId).collect {
                    // The flow emits one page of zones at a time, so the pages are appended.
                    _goNoGoZones.value += it
                }
            }
        }
    }

    /**
     * Makes at most four attempts, the first plus three retries, and each may pick another
     * polygon. Every zone needs at least one polygon, and the list must not be empty, because
     * random() throws on an empty list.
     */
    fun getRandomZoneCentroid(zones: List<GoNoGoZone>): LatLng? {
        var randomLatLng = calculateRandomZoneCentroid(zones)
        for (i in 1..3) {
            if (randomLatLng != null) return randomLatLng
            randomLatLng = calculateRandomZoneCentroid(zones)
        }
        return null
    }

    // Centroid of a random polygon of a random zone (shoelace formula); null if outside valid coordinates
    private fun calculateRandomZoneCentroid(goNoGoZones: List<GoNoGoZone>): LatLng? {
        val randomPolygon = goNoGoZones.random().polygons.random()
        var signedArea = 0.0
        var cx = 0.0
        var cy = 0.0
        // The modulo pairs the last vertex with the first, which closes the ring without a
        // repeated point. For the square (0,0),(2,0),(2,2),(0,2), the a terms are 0,4,4,0, so the
        // area is 4 and the centroid is 24/24 = (1,1).
        for (i in randomPolygon.indices) {
            val x1 = randomPolygon[i].longitude
            val y1 = randomPolygon[i].latitude
            val x2 = randomPolygon[(i + 1) % randomPolygon.size].longitude
            val y2 = randomPolygon[(i + 1) % randomPolygon.size].latitude
            val a = x1 * y2 - x2 * y1
            signedArea += a
            cx += (x1 + x2) * a
            cy += (y1 + y2) * a
        }
        signedArea *= 0.5
        // A zero-area polygon makes these values NaN or infinite, which fails the range check
        // below and gives null.
        cx /= (6.0 * signedArea)
        cy /= (6.0 * signedArea)

        // LatLng takes latitude first, so cy comes before cx.
        return if (cy >= -90 && cy <= 90 && cx >= -180 && cx <= 180) LatLng(cy, cx) else null
    }

    /**
     * Returns null when there is no location or the state is UNDEFINED; otherwise returns a string
     * resource id.
     */
    fun getUserLocationAlertMessageId(userLocation: Location?) = if (userLocation == null) {
        null
    } else {
        val locationState = getUserLocationState(userLocation)
        getLocationStateAlertMessageId(locationState)
    }

    /**
     * Checks are made in order of precedence: outside the plot, then inside any no-go zone, then
     * outside every go zone. A user who is inside the plot, a no-go zone and a go zone at once
     * gets IN_NO_GO_ZONE.
     */
    fun getUserLocationState(userLocation: Location?): LocationState {
        if (userLocation == null) return LocationState.UNDEFINED

        val userLatLng = LatLng(userLocation.latitude, userLocation.longitude)
        val allGoNoGoZones = goNoGoZones.value
        // Zones with any other subType take part in neither check.
        val noGoZones = allGoNoGoZones.filter { it.subType == "no_go_zone" }
        val goZones = allGoNoGoZones.filter { it.subType == "go_zone" }

        val allowedPolygons = if (bufferedPlotPolygons.isNotEmpty()) {
            bufferedPlotPolygons
        } else {
            plotPolygons
        }

        // With no outline at all, the plot check is skipped.
        if (allowedPolygons.isNotEmpty() && userLatLng.liesInNoneOfThePolygons(allowedPolygons)) {
            return LocationState.NOT_IN_PLOT
        }

        for (noGoZone in noGoZones) {
            if (userLatLng.liesInNoneOfThePolygons(noGoZone.polygons).not()) {
                return LocationState.IN_NO_GO_ZONE
            }
        }

        // With go zones present, the alert shows only when none of them contains the user.
        if (goZones.isNotEmpty() && goZones.all { userLatLng.liesInNoneOfThePolygons(it.polygons) }) {
            return LocationState.NOT_IN_GO_ZONE
        }

        return LocationState.UNDEFINED
    }

    private fun getLocationStateAlertMessageId(locationState: LocationState): Int? {
        return when (locationState) {
            LocationState.NOT_IN_PLOT -> R.string.message_outside_plot
            LocationState.IN_NO_GO_ZONE -> R.string.message_in_a_no_go_zone
            LocationState.NOT_IN_GO_ZONE -> R.string.message_not_in_go_zone
            LocationState.UNDEFINED -> null
        }
    }

    /**
     * False when the configuration is missing.
     */
    val stopMeasurementsOutsidePlot: Boolean
        get() = activityEntityAndJson?.json?.dto?.configuration?.stopMeasurementsOutsidePlot ?: false
}
