/*
 * Runs the app's real start through AppTest and checks the application's start-up work and the
 * page MainActivity opens for each kind of user or link. Each test seeds the user with seedUser,
 * and where needed the server's state, before launch(). The assertions read navController,
 * WorkManager or the notification manager once the start has settled.
 */
package org.soldenex.soldenex

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.soldenex.soldenex.testing.AppTest
import org.soldenex.soldenex.ui.MainActivity

class StartTest : AppTest() {

    @Test
    fun applicationStartsFirebaseChannelsAndTheSync() {
        assertTrue(FirebaseApp.getApps(app).isNotEmpty())
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("upload"))
        // The unique work dataSync is enqueued when the application starts, and a count of 1 shows
        // only one entry exists under that name.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("dataSync").get().size)
    }

    @Test
    fun threeStartsScheduleOneUnfinishedActivitiesReminder() {
        seedUser(User.RETURNING)

        // Each launch is closed before the next, so these are three separate starts. Finding one
        // tagged work item afterwards shows that later starts do not add another reminder.
        repeat(3) { launch().close() }

        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag("UNFINISHED_ACTIVITIES_NOTIFIER").get().size)
    }

    @Test
    fun firstTimeUserChoosesTheLanguageFirst() {
        seedUser(User.NEW)

        launch()

        assertEquals(R.id.chooseLanguageFragment, navController.currentDestination?.id)
        // The graph's start page is gone, so back leaves the app.
        assertNull(navController.previousBackStackEntry)
    }

    @Test
    fun returningUserWithoutSessionLogsIn() {
        seedUser(User.RETURNING)

        launch()

        assertEquals(R.id.loginFragment, navController.currentDestination?.id)
    }

    @Test
    fun signedInUserSeesHomeWithThePlannedActivities() {
        server.state.addActivity(plannedActivity(1, "land_survey", "Soil survey"), phoneNumber)
        seedUser(User.SIGNED_IN)

        launch()

        assertEquals(R.id.homeFragment, navController.currentDestination?.id)
        // The planned activities reach the screen after launch, so the text is polled until it
        // appears.
        waitUntil { "Soil survey" in screenTexts() }
    }

    @Test
    fun recreatedActivityStaysOnThePageTheUserWasOn() {
        seedUser(User.SIGNED_IN)
        launch()
        // Clicks the Compose node labelled with the activities string, which leads to the guide
        // page.
        compose.onNodeWithText(app.getString(R.string.activities)).performClick()
        waitUntil { navController.currentDestination?.id == R.id.guideFragment }

        // As a rotation or a change of the app's language does.
        scenario.recreate()
        // Lets the recreated activity and its fragments settle before the destination is read.
        idle()

        assertEquals(R.id.guideFragment, navController.currentDestination?.id)
    }

    @Test
    fun accountDeletionLinkOpensSettingsForSignedInUser() {
        seedUser(User.SIGNED_IN)

        // A view intent carrying the account deletion link as data; for a user with a session it
        // opens settings instead of home.
        launch(Intent(app, MainActivity::class.java).setData(Uri.parse("https://app.example/en/account-deletion-requests")))

        assertEquals(R.id.settingsFragment, navController.currentDestination?.id)
    }
}
