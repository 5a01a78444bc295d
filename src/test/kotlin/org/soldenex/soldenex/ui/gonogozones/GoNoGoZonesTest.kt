package org.soldenex.soldenex.ui.gonogozones

import org.junit.Assert.assertTrue
import org.junit.Test
import org.soldenex.soldenex.R
import org.soldenex.soldenex.models.GoNoGoZone
import org.soldenex.soldenex.models.ZonePolygon
import org.soldenex.soldenex.models.ZoneProject
import org.soldenex.soldenex.testing.AppTest
import org.soldenex.soldenex.testing.ShadowLocationServices
import org.soldenex.soldenex.ui.landsurvey.shows
import org.soldenex.soldenex.ui.landsurvey.walkToGoNoGoZones

/**
 * The go/no-go zones check before a land survey's camera, from the app's start, with a zone
 * synced from the server and the user's GPS fixes fed to the fused location provider.
 */
class GoNoGoZonesTest : AppTest() {

    private fun alertAt(lat: Double, lng: Double, message: Int?) {
        ShadowLocationServices.gpsFix(lat, lng)
        // All three alerts are checked, so a wrong extra alert also keeps the wait going.
        val alerts = listOf(R.string.message_in_a_no_go_zone, R.string.message_outside_plot, R.string.message_not_in_go_zone)
            .map { app.getString(it) }
        // A null message waits until no alert shows at all.
        waitUntil { alerts.filter { shows(it) } == listOfNotNull(message?.let { app.getString(it) }) }
    }

    @Test
    fun aPositionInsideAndOneOutsideASyncedNoGoZoneGetTheTwoAnswers() {
        // A no-go square inside the planned activity's plot (32.0-32.001 E, 0.3-0.301 N).
        val square = listOf(listOf(32.0002, 0.3002), listOf(32.0006, 0.3002), listOf(32.0006, 0.3006), listOf(32.0002, 0.3006), listOf(32.0002, 0.3002))
        server.state.addZone(
            GoNoGoZone(7, true, ZonePolygon("MultiPolygon", listOf(listOf(square))), "no_go_zone", "zone", 1,
                ZoneProject(1, "Hillside", "active", 1, "", "")),
        )
        walkToGoNoGoZones(plannedActivity(7, "land_survey", "Soil survey").copy(frequency = "adhoc"), zones = 1)

        // The centre of the square (0.3002-0.3006 N, 32.0002-32.0006 E).
        alertAt(0.3004, 32.0004, R.string.message_in_a_no_go_zone)
        // Inside the plot but north-east of the square.
        alertAt(0.3009, 32.0009, null)
        assertTrue(shows(app.getString(R.string.text_continue)))
        // Outside the plot (and its 50 m buffer) is the first answer, whatever the zones.
        alertAt(0.305, 32.005, R.string.message_outside_plot)
    }

    @Test
    fun standingInEitherOfTwoGoZonesIsInAGoZone() {
        // Two go squares side by side inside the plot (32.0-32.001 E, 0.3-0.301 N), in a project and
        // survey of their own, apart from the other test's (the server keeps both for the class).
        fun square(west: Double) = listOf(listOf(west, 0.3002), listOf(west + 0.0003, 0.3002), listOf(west + 0.0003, 0.3006), listOf(west, 0.3006), listOf(west, 0.3002))
        listOf(8 to 32.0002, 9 to 32.0006).forEach { (id, west) ->
            server.state.addZone(
                GoNoGoZone(id, true, ZonePolygon("MultiPolygon", listOf(listOf(square(west)))), "go_zone", "zone", 2,
                    ZoneProject(2, "Ridge", "active", 1, "", "")),
            )
        }
        val survey = plannedActivity(8, "land_survey", "Ridge survey")
        // Project 2 is the one both go zones belong to.
        walkToGoNoGoZones(survey.copy(frequency = "adhoc", activityTemplate = survey.activityTemplate.copy(projectId = 2)), zones = 2)

        // Inside the east square (32.0006-32.0009 E).
        alertAt(0.3004, 32.0007, null)
        // North of both squares, which end at 0.3006 N.
        alertAt(0.3009, 32.0009, R.string.message_not_in_go_zone)
        // Inside the west square (32.0002-32.0005 E).
        alertAt(0.3004, 32.0003, null)
    }
}
