/*
 * Gives callers such as DBMainRepository one suspend method per ApiService endpoint, and each
 * method makes exactly one ApiService call from inside executeApiCall. Most arguments pass through
 * unchanged, but a few are reshaped first: logout prefixes the token with "Bearer ", saveFCMToken
 * puts the token in a map, and markNotificationsAsRead wraps the id list in NotificationIds. The
 * only state is the injected apiService, so the methods share nothing and need no call order among
 * themselves. The class is open but its methods are not, so a subclass cannot change them.
 */
package org.soldenex.soldenex.network

import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.soldenex.soldenex.models.AccountDeletionResponse
import org.soldenex.soldenex.models.ActivitySummaryResponse
import org.soldenex.soldenex.models.AllProjectsResponse
import org.soldenex.soldenex.models.BaseResponse
import org.soldenex.soldenex.models.DeletionIDResponse
import org.soldenex.soldenex.models.DeviceInformation
import org.soldenex.soldenex.models.DeviceInformationResponse
import org.soldenex.soldenex.models.FcmTokenResponse
import org.soldenex.soldenex.models.GoNoGoZonesResponse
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
import org.soldenex.soldenex.network.models.ActivityDTO
import org.soldenex.soldenex.network.models.ActivityUploadDTO
import org.soldenex.soldenex.network.models.ActivityUploadResponse
import org.soldenex.soldenex.network.models.BatchUploadResponse
import org.soldenex.soldenex.network.models.MeasurementDTO
import org.soldenex.soldenex.network.models.MeasurementResponse
import org.soldenex.soldenex.network.models.MinimumSupportedVersionDTO
import org.soldenex.soldenex.network.models.NotificationIds
import org.soldenex.soldenex.network.models.NotificationsResponse
import org.soldenex.soldenex.network.models.PlotBufferResponseDTO
import org.soldenex.soldenex.network.models.TreeSpeciesDTO
import org.soldenex.soldenex.util.ApiCallResult
import org.soldenex.soldenex.util.executeApiCall

/**
 * Runs each server call through executeApiCall, so callers get an ApiCallResult with the HTTP code
 * (499 when no response arrived) instead of exceptions.
 */
open class RequestManager @Inject constructor(private val apiService: ApiService) {
    suspend fun validatePhoneNumber(phoneNumber: String): ApiCallResult<BaseResponse<ValidateResponseData>> =
        executeApiCall { apiService.validatePhoneNumber(phoneNumber) }

    /**
     * The channel travels as its own argument beside the RequestOTP body rather than inside it, so
     * a caller choosing another channel changes only this string.
     */
    suspend fun requestOTP(phoneNumber: RequestOTP, channel: String): ApiCallResult<RequestOtpResponse> =
        executeApiCall { apiService.requestOTP(phoneNumber, channel) }

    suspend fun loginWithOTP(loginWithOTP: LoginWithOTP): ApiCallResult<BaseResponse<SmsLoginResponse>> =
        executeApiCall { apiService.loginWithOTP(loginWithOTP) }

    /**
     * The FCM token is likewise a separate argument next to the RegisterMobileUser body, so
     * registering needs the token at hand.
     */
    suspend fun registerMobileUser(
        mobileUser: RegisterMobileUser,
        fcmToken: String,
    ): ApiCallResult<RegisterUserResponse> =
        executeApiCall { apiService.registerMobileUser(mobileUser, fcmToken) }

    suspend fun validateOTPRegistration(
        validateOTPRegistration: ValidateOTPRegistration,
    ): ApiCallResult<BaseResponse<ValidateOTPRegistrationResponse>> =
        executeApiCall { apiService.validateOTPRegistration(validateOTPRegistration) }

    /**
     * The caller passes the bare token and the "Bearer " prefix is added here; a token that
     * already carries the prefix would go out as "Bearer Bearer …".
     */
    suspend fun logout(token: String): ApiCallResult<LogoutResponse> =
        executeApiCall { apiService.logout("Bearer $token") }

    suspend fun getMinimumSupportedVersion(): ApiCallResult<MinimumSupportedVersionDTO> =
        executeApiCall { apiService.getMinimumSupportedVersion() }

    /**
     * The token is sent as a one-entry map under the key "fcmToken", e.g. {"fcmToken": "abc"} once
     * serialized to JSON, so renaming that key changes what the server receives.
     */
    suspend fun saveFCMToken(fcmToken: String): ApiCallResult<FcmTokenResponse> =
        executeApiCall { apiService.saveFCMToken(mapOf("fcmToken" to fcmToken)) }

    suspend fun postDeviceData(
        deviceInformation: DeviceInformation,
    ): ApiCallResult<BaseResponse<DeviceInformationResponse>> =
        executeApiCall { apiService.postDeviceData(deviceInformation) }

    /**
     * The activity list sits inside the BaseResponse envelope, which is why DBMainRepository reads
     * it as result.data.data.
     */
    suspend fun fetchPlannedActivitiesFromBackend(): ApiCallResult<BaseResponse<List<ActivityDTO>>> =
        executeApiCall { apiService.fetchPlannedActivities() }

    /**
     * DBMainRepository.syncPlannedActivities calls this once per planned activity that has a plot,
     * so a sync of 30 such activities makes 30 requests here.
     */
    suspend fun fetchPlotBuffer(plotId: Long): ApiCallResult<PlotBufferResponseDTO> =
        executeApiCall { apiService.fetchPlotBuffer(plotId) }

    suspend fun fetchProjectsFromBackend(): ApiCallResult<AllProjectsResponse> =
        executeApiCall { apiService.fetchProjects() }

    suspend fun fetchTreeSpeciesFromBackend(): ApiCallResult<TreeSpeciesDTO> =
        executeApiCall { apiService.fetchTreeSpecies() }

    /**
     * page and limit reach the server unchanged; nothing here checks their range or walks through
     * pages, so a caller wanting every zone steps page itself.
     */
    suspend fun fetchGoNoGoZonesFromBackend(page: Int, limit: Int): ApiCallResult<GoNoGoZonesResponse> =
        executeApiCall { apiService.fetchGoNoGoZones(page, limit) }

    suspend fun fetchUserActivitySummary(planned: Boolean): ApiCallResult<ActivitySummaryResponse> =
        executeApiCall { apiService.fetchUserActivitySummary(planned) }

    suspend fun fetchNotifications(page: Int, limit: Int): ApiCallResult<NotificationsResponse> =
        executeApiCall { apiService.fetchNotifications(page, limit) }

    /**
     * All ids go in one NotificationIds body, so marking five notifications is one request, and an
     * empty list still sends a request.
     */
    suspend fun markNotificationsAsRead(ids: List<String>): ApiCallResult<BaseResponse<List<String>>> =
        executeApiCall { apiService.markNotificationsAsRead(NotificationIds(ids)) }

    suspend fun deleteNotification(notificationId: String): ApiCallResult<BaseResponse<String>> =
        executeApiCall { apiService.deleteNotification(notificationId) }

    /**
     * The map is sent as given, with keys chosen by the caller; this method adds none of its own.
     */
    suspend fun createActivity(activity: Map<String, ActivityUploadDTO>): ApiCallResult<ActivityUploadResponse> =
        executeApiCall { apiService.createActivity(activity) }

    suspend fun uploadMeasurementData(measurement: MeasurementDTO): ApiCallResult<MeasurementResponse> =
        executeApiCall { apiService.uploadMeasurementData(measurement) }

    /**
     * Both parts arrive already built, so the file's media type and the encoding of measurementId
     * are fixed by the caller before this call.
     */
    suspend fun uploadBinaryData(
        file: MultipartBody.Part,
        measurementId: RequestBody,
    ): ApiCallResult<BatchUploadResponse> =
        executeApiCall { apiService.uploadBinaryData(file, measurementId) }

    suspend fun generateAccountDeletionID(): ApiCallResult<DeletionIDResponse> =
        executeApiCall { apiService.generateAccountDeletionID() }

    /**
     * The deletion id is a plain string here; DBMainRepository exposes this call and
     * generateAccountDeletionID as flows that each make one request per collection.
     */
    suspend fun deleteMyAccount(deletionId: String): ApiCallResult<AccountDeletionResponse> =
        executeApiCall { apiService.deleteMyAccount(deletionId) }
}
