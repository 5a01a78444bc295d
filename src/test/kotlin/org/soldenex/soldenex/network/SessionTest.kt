/*
 * Checks the session against LocalServer. Tokens from signIn let sendFCMToken succeed and reach
 * the server's user record. After the server expires its access tokens, the same call still
 * succeeds and the stored access token has changed.
 */
package org.soldenex.soldenex.network

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.soldenex.soldenex.util.ApiCallResult

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionTest : ServerTestBase() {

    @Test
    fun signInWithOtpGivesTokensThatAuthorizeCalls() = runBlocking {
        signIn()

        val result = mainRepository.sendFCMToken("fcm-token-1")

        assertTrue(result is ApiCallResult.OnSuccess)
        assertEquals("fcm-token-1", server.state.user(phoneNumber)!!.fcmToken)
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheCallRetried() = runBlocking {
        signIn()
        val firstToken = preferences.getAccessToken()
        // Only the server side changes here; the app still holds firstToken.
        server.state.expireAccessTokens()

        val result = mainRepository.sendFCMToken("fcm-token-2")

        assertTrue(result is ApiCallResult.OnSuccess)
        // A different stored token shows that the app saved a new one during the call.
        assertNotEquals(firstToken, preferences.getAccessToken())
    }
}
