package org.soldenex.soldenex.ui.gonogozones

import android.location.Location
import android.view.View
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.soldenex.soldenex.R
import org.soldenex.soldenex.models.GoNoGoZone
import org.soldenex.soldenex.models.ZonePolygon
import org.soldenex.soldenex.models.ZoneProject
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.repositories.main_repository.IMainRepository
import org.soldenex.soldenex.testing.AppTest
import org.soldenex.soldenex.ui.landsurvey.LandSurveyViewModel

/** The go/no-go zones check (J20) before a land survey's camera, with zones synced from the server. */
class GoNoGoZonesTest : AppTest() {

    private fun location(latitude: Double, longitude: Double) = Location("gps").apply {
        this.latitude = latitude
        this.longitude = longitude
    }

    @Test
    fun aPositionInsideAndOneOutsideASyncedNoGoZoneGetTheTwoAnswers() {
        // A no-go square inside the planned activity's plot (32.0-32.001 E, 0.3-0.301 N).
        val square = listOf(listOf(32.0002, 0.3002), listOf(32.0006, 0.3002), listOf(32.0006, 0.3006), listOf(32.0002, 0.3006), listOf(32.0002, 0.3002))
        server.state.addZone(
            GoNoGoZone(7, true, ZonePolygon("MultiPolygon", listOf(listOf(square))), "no_go_zone", "zone", 1,
                ZoneProject(1, "Hillside", "active", 1, "", "")),
        )
        server.state.addActivity(plannedActivity(7, "land_survey", "Soil survey"), phoneNumber)
        seedUser(User.SIGNED_IN)
        val repository = singleton<IDBMainRepository>()
        val landSurvey = runBlocking {
            repository.fetchPlannedActivitiesFromBackend()
            singleton<IMainRepository>().fetchGoNoGoZonesFromBackend()
            repository.getActivityEntityAndJson(repository.insertActivityEntity(repository.getActivityJson(7)))
        }
        launch()
        ViewModelProvider(activity)[LandSurveyViewModel::class.java].setActivityEntityAndJson(landSurvey)
        navController.navigate(R.id.landPhotoInstructionsFragment)
        idle()

        fragment!!.requireView().findViewById<View>(R.id.btn_continue).performClick()
        waitUntil { navController.currentDestination?.id == R.id.goNoGoZonesFragment }
        val zones = ViewModelProvider(activity)[GoNoGoZonesViewModel::class.java]
        waitUntil { zones.goNoGoZones.value.isNotEmpty() }

        assertTrue(screenTexts().contains(app.getString(R.string.text_continue)))
        assertEquals(R.string.message_in_a_no_go_zone, zones.getUserLocationAlertMessageId(location(0.3004, 32.0004)))
        assertNull(zones.getUserLocationAlertMessageId(location(0.3009, 32.0009)))
    }
}
