/*
 * Declares the server endpoints as Retrofit suspend functions whose paths are relative to the
 * configured base URL. Each returns a Response wrapper, so a non-2xx status does not throw and
 * callers must check it and the body themselves. The auth group validates a phone number, requests
 * an OTP, logs in, and handles registration plus its OTP check. Calls that are not marked
 * Skip-Auth rely on AccessTokenInterceptor for the session token.
 */
package org.soldenex.soldenex.network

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
import org.soldenex.soldenex.models.TokenRefreshResponse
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
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's server API. Calls marked Skip-Auth are made before a session exists (or, for the
 * refresh, to renew it), so AccessTokenInterceptor adds no access token to them.
 */
interface ApiService {
    /**
     * The number is a query parameter, so Retrofit URL-encodes it.
     */
    @Headers("Skip-Auth: true")
    @GET("auth/phone-number/validate")
    suspend fun validatePhoneNumber(
        @Query("phoneNumber") phoneNumber: String,
    ): Response<BaseResponse<ValidateResponseData>>

    /**
     * The number travels in the JSON body, while the delivery channel is a separate query
     * parameter.
     */
    @Headers("Skip-Auth: true")
    @POST("auth/otp/request")
    suspend fun requestOTP(
        @Body phoneNumber: RequestOTP,
        @Query("channel") channel: String,
    ): Response<RequestOtpResponse>

    /**
     * A successful reply wraps the tokens, user id and username in BaseResponse.
     */
    @Headers("Skip-Auth: true")
    @POST("auth/otp/login")
    suspend fun loginWithOTP(@Body loginWithOTP: LoginWithOTP): Response<BaseResponse<SmsLoginResponse>>

    /** The FCM token goes in the Authorization header, as "Bearer <token>". */
    @Headers("Skip-Auth: true")
    @POST("auth/register")
    suspend fun registerMobileUser(
        @Body mobileUser: RegisterMobileUser,
        @Header("Authorization") fcmToken: String,
    ): Response<RegisterUserResponse>

    /**
     * Takes the OTP after registerMobileUser.
     */
    @Headers("Skip-Auth: true")
    @POST("auth/otp/validate-registration")
    suspend fun validateOTPRegistration(
        @Body validateOTPRegistration: ValidateOTPRegistration,
    ): Response<BaseResponse<ValidateOTPRegistrationResponse>>

    /** The refresh token goes in the Authorization header, as "Bearer <token>". */
    @Headers("Skip-Auth: true")
    @POST("auth/token/refresh")
    suspend fun requestRefreshToken(@Header("Authorization") refreshToken: String): Response<TokenRefreshResponse>

    /**
     * Takes a token explicitly yet lacks Skip-Auth, so it also passes through whatever
     * AccessTokenInterceptor does for authenticated calls.
     */
    @POST("auth/logout")
    suspend fun logout(@Header("Authorization") token: String): Response<LogoutResponse>

    /**
     * Skip-Auth lets this be called with no session.
     */
    @Headers("Skip-Auth: true")
    @GET("app/minimum-supported-version")
    suspend fun getMinimumSupportedVersion(): Response<MinimumSupportedVersionDTO>

    /**
     * The map is sent as a plain JSON object built from its entries.
     */
    @POST("users/me/fcm-token")
    suspend fun saveFCMToken(@Body fcmToken: Map<String, String>): Response<FcmTokenResponse>

    /**
     * Sends the whole DeviceInformation as the JSON body.
     */
    @POST("users/me/devices")
    suspend fun postDeviceData(
        @Body deviceInformation: DeviceInformation,
    ): Response<BaseResponse<DeviceInformationResponse>>

    @GET("users/me/activities")
    suspend fun fetchPlannedActivities(): Response<BaseResponse<List<ActivityDTO>>>

    /**
     * plotId is substituted into the path segment.
     */
    @GET("plots/{plotId}/buffer")
    suspend fun fetchPlotBuffer(@Path("plotId") plotId: Long): Response<PlotBufferResponseDTO>

    @GET("users/me/projects")
    suspend fun fetchProjects(): Response<AllProjectsResponse>

    @GET("tree-species")
    suspend fun fetchTreeSpecies(): Response<TreeSpeciesDTO>

    /**
     * Paged through the page and limit query parameters.
     */
    @GET("users/me/gonogo-zones")
    suspend fun fetchGoNoGoZones(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<GoNoGoZonesResponse>

    /**
     * Retrofit sends the Boolean as "true" or "false".
     */
    @GET("users/me/activity-summary")
    suspend fun fetchUserActivitySummary(@Query("planned") planned: Boolean): Response<ActivitySummaryResponse>

    /**
     * Paged through the page and limit query parameters, like the zone fetch.
     */
    @GET("users/me/notifications")
    suspend fun fetchNotifications(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<NotificationsResponse>

    /**
     * PATCH with the ids in the body; the reply wraps a list of strings.
     */
    @PATCH("users/me/notifications/read")
    suspend fun markNotificationsAsRead(@Body ids: NotificationIds): Response<BaseResponse<List<String>>>

    @DELETE("users/me/notifications/{notificationId}")
    suspend fun deleteNotification(@Path("notificationId") notificationId: String): Response<BaseResponse<String>>

    /**
     * The body is a map, so the JSON is one object holding each upload DTO under its key.
     */
    @POST("activities")
    suspend fun createActivity(@Body activity: Map<String, ActivityUploadDTO>): Response<ActivityUploadResponse>

    /**
     * Uploads measurement data as JSON; binary content goes through uploadBinaryData.
     */
    @POST("measurements")
    suspend fun uploadMeasurementData(@Body measurement: MeasurementDTO): Response<MeasurementResponse>

    @Multipart
    @POST("measurements/binary")
    suspend fun uploadBinaryData(
        @Part file: MultipartBody.Part,
        @Part("measurementId") measurementId: RequestBody,
    ): Response<BatchUploadResponse>

    /**
     * Returns a deletion id of the kind deleteMyAccount takes.
     */
    @GET("users/me/deletion-id")
    suspend fun generateAccountDeletionID(): Response<DeletionIDResponse>

    /**
     * The deletion id goes as the deletionId query parameter.
     */
    @DELETE("users/me")
    suspend fun deleteMyAccount(@Query("deletionId") deletionId: String): Response<AccountDeletionResponse>
}
