/*
 * Drives the sign-in screens from a fresh launch. Each test seeds a user state, types into Compose
 * fields found by their label, and waits on navigation destinations. Login and registration both
 * pass through the OTP screen, where the code typed is the one the server replacement last issued.
 * Other tests check the failure paths through a toast, the snackbar manager, the stored tokens and
 * a dialog.
 */
package org.soldenex.soldenex.ui.authentication

import android.widget.TextView
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.soldenex.soldenex.R
import org.soldenex.soldenex.testing.AppTest
import org.soldenex.soldenex.ui.common.SoldenexSnackBarManager

/** Sign-in from the app's start against the server replacement: login, registration, OTP, session end. */
class SignInTest : AppTest() {

    /**
     * Matches only an editable node whose text matches the label, so a button or heading with the
     * same words is not picked up.
     */
    private fun onField(label: String) = compose.onNode(hasSetTextAction() and hasText(label))

    private fun isOn(destination: Int) = navController.currentDestination?.id == destination

    /** Waits for the OTP screen and the code it asked the server for. */
    private fun awaitIssuedCode(before: String?): String {
        // Comparing with the code seen before the request keeps a code left over from an earlier
        // request from being taken as the new one.
        waitUntil { isOn(R.id.otpFragment) && server.lastIssuedCode != before }
        idle()
        return server.lastIssuedCode!!
    }

    private fun enterOtp(code: String) {
        compose.onNode(hasTestTag("otpView")).performTextInput(code)
    }

    private fun startOnLogin() {
        seedUser(User.RETURNING)
        launch()
        assertTrue(isOn(R.id.loginFragment))
    }

    private fun logInAs(localNumber: String): String {
        // Recorded before typing so awaitIssuedCode can tell the new code apart. The local number
        // typed is the server's number without its leading 256.
        val before = server.lastIssuedCode
        onField("Phone number").performTextInput(localNumber)
        compose.onNodeWithText("Log in").performClick()
        return awaitIssuedCode(before)
    }

    @Test
    fun firstRunGoesFromWelcomeToLogin() {
        seedUser(User.NEW)
        launch()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("English"))
        compose.onNodeWithText("English").performClick()
        waitUntil { isOn(R.id.welcomeFragment) }

        compose.onNodeWithText("Log in").performClick()

        waitUntil { isOn(R.id.loginFragment) }
    }

    @Test
    fun loginByPhoneThroughOtpReachesHome() {
        // Adds the user only if the server lacks it, as the server state can outlive a single
        // test.
        server.state.user("256700000011") ?: server.state.addUser("256700000011", "Ada", "Okello")
        startOnLogin()
        // The OTP sign-in itself ends the first-time state.
        runBlocking { preferences.setIsFirstTimeUser(true) }

        enterOtp(logInAs("700000011"))

        waitUntil { isOn(R.id.homeFragment) }
        runBlocking {
            assertTrue(preferences.getAccessToken().isNotBlank())
            assertEquals("Ada Okello", preferences.getUsername())
            assertFalse(preferences.getIsFirstTimeUser())
        }
        // The sign-in screens are off the back stack.
        assertEquals(null, navController.previousBackStackEntry)
    }

    @Test
    fun registrationThroughOtpReachesHome() {
        startOnLogin()
        compose.onNodeWithText("Register").performClick()
        waitUntil { isOn(R.id.registrationFragment) }
        onField("First name").performTextInput("Grace")
        onField("Last name").performTextInput("Auma")
        onField("Phone number").performTextInput("700000012")
        val before = server.lastIssuedCode
        // Excluding editable nodes leaves only the button. Scrolling brings it onto the small
        // screen, and it must be enabled once the form is filled.
        compose.onNode(hasText("Register") and !hasSetTextAction()).performScrollTo().assertIsEnabled().performClick()

        enterOtp(awaitIssuedCode(before))

        waitUntil { isOn(R.id.homeFragment) }
        // The OTP step must leave the server's record for the new number active.
        assertTrue(server.state.user("256700000012")!!.isActive)
        runBlocking { assertTrue(preferences.getAccessToken().isNotBlank()) }
    }

    @Test
    fun wrongOtpShowsTheServerErrorAndStays() {
        server.state.user("256700000013") ?: server.state.addUser("256700000013", "Ada", "Okello")
        startOnLogin()
        val code = logInAs("700000013")

        // Adds one to the issued code modulo 10000 and pads it to four digits, so the entry always
        // differs: 0419 becomes 0420, and 9999 becomes 0000.
        enterOtp(((code.toInt() + 1) % 10000).toString().padStart(4, '0'))

        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Unauthorized", ShadowToast.getTextOfLatestToast())
        assertTrue(isOn(R.id.otpFragment))
        // A refused code must leave no access token stored.
        runBlocking { assertTrue(preferences.getAccessToken().isBlank()) }
    }

    @Test
    fun unknownPhoneNumberIsRefused() {
        startOnLogin()
        onField("Phone number").performTextInput("700000099")
        compose.onNodeWithText("Log in").performClick()

        waitUntil { SoldenexSnackBarManager.currentMessage.value != null }
        assertEquals("This phone number is not registered.", SoldenexSnackBarManager.currentMessage.value!!.message)
        assertTrue(isOn(R.id.loginFragment))
        // The snackbar manager is a shared object, so its message is dismissed to keep it out of
        // later tests.
        SoldenexSnackBarManager.dismissSnackBar()
    }

    @Test
    fun emptyPhoneNumberIsMarkedAndLoginDisabled() {
        startOnLogin()
        // Typing a digit and clearing it puts the field through an edit to empty rather than
        // leaving it untouched. The idle call lets the error text and the button state recompose.
        onField("Phone number").performTextInput("7")
        onField("Phone number").performTextClearance()
        idle()

        compose.onNodeWithText("Enter a valid value").assertExists()
        compose.onNodeWithText("Log in").assertIsNotEnabled()
    }

    @Test
    fun failedRefreshLogsOutToLogin() {
        seedUser(User.SIGNED_IN)
        // With both tokens expired, the refresh fails at launch, which must send the user to login
        // and clear both stored tokens.
        server.state.expireAccessTokens()
        server.state.expireRefreshTokens()

        launch()

        waitUntil { isOn(R.id.loginFragment) }
        runBlocking {
            assertTrue(preferences.getAccessToken().isBlank())
            assertTrue(preferences.getRefreshToken().isBlank())
        }
    }

    @Test
    fun serverMinimumAboveThisVersionForcesTheUpdateDialog() {
        // The server minimum is raised above this build's version. The finally block puts back 1
        // so later tests sharing the server state see no update dialog.
        server.state.minimumSupportedVersion = 159
        try {
            seedUser(User.RETURNING)
            launch()

            waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            // The dialog's title is read from the AppCompat alert layout's title view.
            val title = ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)
            assertEquals("Update required", title.text.toString())
        } finally {
            server.state.minimumSupportedVersion = 1
        }
    }
}
