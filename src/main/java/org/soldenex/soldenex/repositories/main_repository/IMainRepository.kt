/*
 * Server results arrive wrapped in ApiCallResult, several with a BaseResponse inside. There are
 * three call styles: plain functions that hand back a Flow to collect, suspend functions that
 * return the result directly, and suspend functions that hand back a Flow only after suspending.
 * The go/no-go zone and polygon-path members return no ApiCallResult, so none of them reports a
 * failure through its return value.
 */
package org.soldenex.soldenex.repositories.main_repository

import kotlinx.coroutines.flow.Flow
import org.soldenex.soldenex.db.models.GoNoGoZoneEntity
import org.soldenex.soldenex.models.ActivitySummaryResponse
import org.soldenex.soldenex.models.BaseResponse
import org.soldenex.soldenex.models.BasicUserInfo
import org.soldenex.soldenex.models.DeviceInformation
import org.soldenex.soldenex.models.DeviceInformationResponse
import org.soldenex.soldenex.models.FcmTokenResponse
import org.soldenex.soldenex.models.GoNoGoZone
import org.soldenex.soldenex.models.LoginWithOTP
import org.soldenex.soldenex.models.LogoutResponse
import org.soldenex.soldenex.models.RegisterMobileUser
import org.soldenex.soldenex.models.RegisterUserResponse
import org.soldenex.soldenex.models.RequestOTP
import org.soldenex.soldenex.models.RequestOtpResponse
import org.soldenex.soldenex.models.SmsLoginResponse
import org.soldenex.soldenex.models.ValidateOTPRegistration
import org.soldenex.soldenex.models.ValidateOTPRegistrationResponse
import org.soldenex.soldenex.models.ValidateResponseData
import org.soldenex.soldenex.network.models.MinimumSupportedVersionDTO
import org.soldenex.soldenex.util.ApiCallResult

/**
 * Sign-in, session and app-version calls to the server, plus the go/no-go zones kept on the
 * device.
 */
interface IMainRepository {
    /**
     * Suspends and also returns a flow, so the caller needs a coroutine just to get the flow and
     * must then collect it to see the outcome.
     */
    suspend fun logout(token: String): Flow<ApiCallResult<LogoutResponse>>

    suspend fun postDeviceData(deviceInformation: DeviceInformation): ApiCallResult<BaseResponse<DeviceInformationResponse>>

    fun validatePhoneNumber(phoneNumber: String): Flow<ApiCallResult<BaseResponse<ValidateResponseData>>>

    fun requestOTP(phoneNumber: RequestOTP, channel: String): Flow<ApiCallResult<RequestOtpResponse>>

    suspend fun registerMobileUser(mobileUser: RegisterMobileUser, fcmToken: String): ApiCallResult<RegisterUserResponse>

    fun validateOTPRegistration(
        validateOTPRegistration: ValidateOTPRegistration,
    ): Flow<ApiCallResult<BaseResponse<ValidateOTPRegistrationResponse>>>

    fun loginWithOTP(loginWithOTP: LoginWithOTP): Flow<ApiCallResult<BaseResponse<SmsLoginResponse>>>

    /**
     * Returns BasicUserInfo with no nullable type or ApiCallResult around it, so the type gives
     * the caller no failure case.
     */
    suspend fun getBasicUserInfo(): BasicUserInfo

    fun appRequiresForcedUpdate(): Flow<ApiCallResult<MinimumSupportedVersionDTO>>

    suspend fun addVersionCodeToUpdateRequestsList(versionCode: Int)

    suspend fun sameUpdateRequestedLessThanEnough(versionCode: Int): Boolean

    suspend fun sendFCMToken(fcmToken: String): ApiCallResult<FcmTokenResponse>

    /**
     * Returns Unit, so the caller cannot tell from the result whether the fetch worked.
     */
    suspend fun fetchGoNoGoZonesFromBackend()

    suspend fun syncGoNoGoZones(goNoGoZones: List<GoNoGoZone>)

    suspend fun getGoNoGoZonesByProjectId(projectId: Long): List<GoNoGoZone>

    suspend fun getGoNoGoZonesByProjectIdFlow(projectId: Long): Flow<List<GoNoGoZone>>

    suspend fun countGoNoGoZonesByProjectId(projectId: Long): Int

    /**
     * Unlike the project-scoped members, this yields the database entity type rather than
     * GoNoGoZone.
     */
    suspend fun getGoNoGoZones(): List<GoNoGoZoneEntity>

    /**
     * A Set, so each path appears at most once.
     */
    suspend fun getPathsToPolygonFiles(): Set<String>

    /** Null when the summary could not be fetched. */
    suspend fun fetchUserActivitySummary(): ActivitySummaryResponse?
}
