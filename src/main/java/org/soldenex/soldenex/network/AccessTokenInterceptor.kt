package org.soldenex.soldenex.network

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.models.TokenRefreshResponse

class AccessTokenInterceptor @Inject constructor(
    private val apiService: ApiService,
    private val protoPreferences: DatastorePreferences,
    @ApplicationContext private val context: Context,
) : RequestManager(apiService),
    Interceptor {

    /**
     * Proceeds through the provided interceptor, with the access token in the header for the auth token marked as "Bearer"
     * If the access token is no longer valid, a refresh call is initiated and, assuming we have a valid refresh token in the store as well,
     * a new access token will be sent back and used in the successive request.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // Skip authentication logic if the header is present
        if (originalRequest.header("Skip-Auth") == "true") {
            // Requests marked Skip-Auth are sent without Authorization or Phone-Number headers,
            // and the marker header itself is stripped.
            return chain.proceed(
                originalRequest.newBuilder()
                    .removeHeader("Skip-Auth") // Remove the custom header before sending the request
                    .build(),
            )
        }

        // Blocks the OkHttp thread because intercept cannot suspend; the datastore reads inside
        // proceedWithToken need a coroutine.
        var response =
            runBlocking(Dispatchers.IO.limitedParallelism(1)) {
                proceedWithToken(
                    chain,
                    originalRequest,
                )
            }
        // Only a 401 triggers a refresh; every other status, errors included, passes through
        // untouched.
        if (response.code != 401) {
            return response
        }

        // The first 401 response is closed before retrying so its connection and body are
        // released.
        response.close()

        // Handle 401 Unauthorized by attempting to refresh the token
        val newToken = runBlocking(Dispatchers.IO.limitedParallelism(1)) { refreshToken() }

        // The retry uses the fresh token directly instead of rereading the datastore, and a second
        // 401 is returned as is, never refreshed again.
        return if (newToken != null) {
            runBlocking(Dispatchers.IO.limitedParallelism(1)) { proceedWithToken(chain, originalRequest, newToken) }
        } else {
            // If the refresh token is invalid/expired, trigger auto-logout
            sendLogoutBroadcast()
            // Return a generic error response to prevent retry loop
            Response.Builder()
                .request(originalRequest)
                .protocol(Protocol.HTTP_1_1)
                .code(401)
                .message("Unauthorized - Token refresh failed")
                .body("Unauthorized".toResponseBody("text/plain".toMediaType()))
                .build()
        }
    }

    /**
     * Proceed with request, if the access token is available and passed as an arg then use that over the current token in the datastore
     */
    private suspend fun proceedWithToken(
        chain: Interceptor.Chain,
        originalRequest: Request,
        token: String? = null,
    ): Response {
        val accessToken = token ?: protoPreferences.getAccessToken()
        val authenticatedRequest =
            originalRequest.newBuilder()
                .header("Authorization", "Bearer $accessToken")
                .header("Phone-Number", protoPreferences.getCurrentUserPhoneNumber())
                .build()
        return chain.proceed(authenticatedRequest)
    }

    /**
     * Attempts to update the current access token by making a call to update the access token with the current refresh token stored in the datastore
     * If no refresh token is available, we return null early
     * If the refresh token is expired, the refresh token endpoint will return a 401 and we send a logout broadcast
     * If the refresh request fails, we also send a logout broadcast and return null
     */
    private suspend fun refreshToken(): String? {
        val refreshToken = protoPreferences.getRefreshToken()
        // A null or empty refresh token returns null without a broadcast; the caller then sends
        // the logout broadcast.
        if (refreshToken.isNullOrEmpty()) return null

        return try {
            val refreshResponse = apiService.requestRefreshToken("Bearer $refreshToken")

            // A 401 from the refresh endpoint means the refresh token itself was rejected, so the
            // session ends here.
            if (refreshResponse.code() == 401) {
                sendLogoutBroadcast()
                return null
            }

            val body: TokenRefreshResponse? = refreshResponse.body()
            val token = body?.accessToken
            // The new token is stored only when present; a missing body or token yields null and
            // the caller logs out.
            token?.let { protoPreferences.setAccessToken(it) }
            token
        } catch (e: Exception) {
            sendLogoutBroadcast()
            null
        }
    }

    /**
     * Sends broadcast to log out user
     */
    private fun sendLogoutBroadcast() {
        val intent = Intent("org.soldenex.soldenex.ACTION_LOGOUT")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
