package org.soldenex.soldenex.network

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.soldenex.soldenex.models.LoginWithOTP
import org.soldenex.soldenex.ui.authentication.otp.RequestOtpUseCase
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
    fun wrongOtpIsRefused() = runBlocking {
        server.state.addUser(phoneNumber, "Ada", "Okello")
        mainRepository.validatePhoneNumber(phoneNumber).first()
        RequestOtpUseCase(mainRepository)(phoneNumber, "sms").first()
        val wrongCode = ((server.lastIssuedCode!!.toInt() + 1) % 10000).toString().padStart(4, '0')

        val login = mainRepository.loginWithOTP(LoginWithOTP(phoneNumber, wrongCode)).first()

        assertEquals(401, (login as ApiCallResult.OnFailure).code)
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheCallRetried() = runBlocking {
        signIn()
        val firstToken = preferences.getAccessToken()
        server.state.expireAccessTokens()

        val result = mainRepository.sendFCMToken("fcm-token-2")

        assertTrue(result is ApiCallResult.OnSuccess)
        assertNotEquals(firstToken, preferences.getAccessToken())
    }

    @Test
    fun failedRefreshSendsTheLogoutBroadcast() = runBlocking {
        signIn()
        server.state.expireAccessTokens()
        server.state.expireRefreshTokens()
        var logouts = 0
        LocalBroadcastManager.getInstance(context).registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    logouts++
                }
            },
            IntentFilter("org.soldenex.soldenex.ACTION_LOGOUT"),
        )

        val result = mainRepository.sendFCMToken("fcm-token-3")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(401, (result as ApiCallResult.OnFailure).code)
        assertTrue(logouts > 0)
    }
}
