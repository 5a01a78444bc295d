/*
 * MainRepository sits between the network request manager, stored preferences, the Room projects
 * DAO and polygon files on disk, and hands their results to callers. Go/no-go zones are pulled
 * page by page from the backend. Each zone's polygon is written to a file, and the entity stored
 * in the database keeps only the relative path to that file. Reads load each polygon back from its
 * path, and after a full download any polygon file whose path no zone row holds is removed.
 * Version codes for which a forced update was requested are kept as a list in preferences, and
 * repeated requests for the same code are counted there.
 */
package org.soldenex.soldenex.repositories.main_repository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

import org.soldenex.soldenex.db.dao.ProjectsDao
import org.soldenex.soldenex.db.models.GoNoGoZoneEntity
import org.soldenex.soldenex.db.models.GoNoGoZoneModel
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.models.ActivitySummaryResponse
import org.soldenex.soldenex.models.BaseResponse
import org.soldenex.soldenex.models.BasicUserInfo
import org.soldenex.soldenex.models.DeviceInformation
import org.soldenex.soldenex.models.DeviceInformationResponse
import org.soldenex.soldenex.models.FcmTokenResponse
import org.soldenex.soldenex.models.GoNoGoZone
import org.soldenex.soldenex.models.LoginWithOTP
import org.soldenex.soldenex.models.RegisterMobileUser
import org.soldenex.soldenex.models.RegisterUserResponse
import org.soldenex.soldenex.models.RequestOTP
import org.soldenex.soldenex.models.ValidateOTPRegistration
import org.soldenex.soldenex.network.RequestManager
import org.soldenex.soldenex.util.ApiCallResult
import org.soldenex.soldenex.util.IDispatcherProvider
import org.soldenex.soldenex.util.ILogHelper
import org.soldenex.soldenex.util.PolygonFileManager
import org.soldenex.soldenex.util.fetchPaginatedData
import org.soldenex.soldenex.util.fetchPaginatedDataFlow
import org.soldenex.soldenex.util.logExceptionToCrashlytics

class MainRepository @Inject constructor(
    private val requestManager: RequestManager,
    private val protoPreferences: DatastorePreferences,
    private val projectsDao: ProjectsDao,
    private val logger: ILogHelper,
    private val dispatcher: IDispatcherProvider,
    private val polygonFileManager: PolygonFileManager,
) : IMainRepository {
    /**
     * The flow is cold: the logout request runs only when the flow is collected, and it runs again
     * on every new collection, emitting a single result each time.
     */
    override suspend fun logout(token: String) = flow {
        emit(requestManager.logout(token))
    }

    override suspend fun postDeviceData(deviceInformation: DeviceInformation): ApiCallResult<BaseResponse<DeviceInformationResponse>> {
        return requestManager.postDeviceData(deviceInformation)
    }

    override fun validatePhoneNumber(phoneNumber: String) = flow {
        emit(requestManager.validatePhoneNumber(phoneNumber))
    }

    override fun requestOTP(phoneNumber: RequestOTP, channel: String) = flow {
        emit(requestManager.requestOTP(phoneNumber, channel))
    }

    override suspend fun registerMobileUser(
        mobileUser: RegisterMobileUser, fcmToken: String,
    ): ApiCallResult<RegisterUserResponse> {
        // Callers pass the raw token, and the "Bearer " prefix is added here.
        return requestManager.registerMobileUser(mobileUser, "Bearer $fcmToken")
    }

    override fun validateOTPRegistration(validateOTPRegistration: ValidateOTPRegistration) = flow {
        emit(requestManager.validateOTPRegistration(validateOTPRegistration))
    }

    override fun loginWithOTP(loginWithOTP: LoginWithOTP) = flow {
        emit(requestManager.loginWithOTP(loginWithOTP))
    }

    override suspend fun getBasicUserInfo(): BasicUserInfo {
        return BasicUserInfo(
            firstName = protoPreferences.getUsername(),
            phoneNumber = protoPreferences.getCurrentUserPhoneNumber(),
        )
    }

    override fun appRequiresForcedUpdate() = flow {
        emit(requestManager.getMinimumSupportedVersion())
    }

    /**
     * Duplicates are appended on purpose, because sameUpdateRequestedLessThanEnough counts how
     * often a code appears. The list therefore grows by one entry on every call.
     */
    override suspend fun addVersionCodeToUpdateRequestsList(versionCode: Int) {
        val requestsList = getUpdateRequestsList()
        protoPreferences.setUpdateRequests(requestsList.toMutableList().apply {
            add(versionCode)
        })
    }

    private suspend fun getUpdateRequestsList(): List<Int> {
        return protoPreferences.getUpdateRequests()
    }

    /**
     * If the stored list is [7, 7, 7] and versionCode is 7, the count is 3, which is below 4, so
     * the result is true. After a fourth add the count is 4 and the result is false.
     */
    override suspend fun sameUpdateRequestedLessThanEnough(versionCode: Int): Boolean {
        val numOfSameVersionAlreadyRequested =
            getUpdateRequestsList().count { it == versionCode }
        /// the forced update is abandoned after a certain number of tries for the same version
        return numOfSameVersionAlreadyRequested < 4
    }

    override suspend fun sendFCMToken(fcmToken: String): ApiCallResult<FcmTokenResponse> {
        return requestManager.saveFCMToken(fcmToken)
    }

    /**
     * Pages start at 1 with 4 zones each and continue until a page comes back empty. A failure on
     * any page ends the loop early, so zones from earlier pages stay stored and the orphaned-file
     * cleanup is skipped.
     */
    override suspend fun fetchGoNoGoZonesFromBackend() {
        withContext(dispatcher.io) {
            var page = 1
            val limit = 4

            while (true) {
                when (val result = requestManager.fetchGoNoGoZonesFromBackend(page, limit)) {
                    is ApiCallResult.OnSuccess -> {
                        val goNoGoZones = result.data.rows

                        // With 10 zones, pages 1 and 2 return 4 each, page 3 returns 2 and page 4
                        // returns none, which triggers the cleanup and ends the loop.
                        if (goNoGoZones.isNotEmpty()) {
                            syncGoNoGoZones(goNoGoZones)
                            page++
                        } else {
                            // Cleanup files not in the database
                            val activePaths = getPathsToPolygonFiles()
                            polygonFileManager.cleanupOrphanedFiles(activePaths)
                            break
                        }
                    }

                    is ApiCallResult.OnFailure -> {
                        logExceptionToCrashlytics(
                            "Failed to remotely fetch goNoGoZones with exception",
                            result.error,
                        )
                        logger.d(
                            "fetchGoNoGoZonesFromBackend",
                            result.error.message.toString(),
                        )
                        return@withContext
                    }
                }
            }
        }
    }

    /**
     * Each zone has its own try block, so one failing zone is logged and the rest still sync. A
     * zone whose subType is null is skipped entirely: no file is written and no row is inserted.
     */
    override suspend fun syncGoNoGoZones(goNoGoZones: List<GoNoGoZone>) {
        goNoGoZones.forEach { goNoGoZone ->
            try {
                val subType = goNoGoZone.subType ?: return@forEach

                val id = goNoGoZone.id

                // Save the serialized polygon as a file, getting the relative path
                val relativePath = polygonFileManager.savePolygon(
                    id,
                    goNoGoZone.polygon,
                )

                // Convert to Room entity
                val zoneModel = GoNoGoZoneModel(
                    id = id,
                    isActive = goNoGoZone.isActive,
                    polygon = relativePath,
                    subType = subType,
                    type = goNoGoZone.type,
                    projectID = goNoGoZone.projectID,
                    zoneProject = goNoGoZone.zoneProject,
                )
                // The entity key is the zone id widened to Long, and the zone model is embedded in
                // the entity.
                val zoneEntity = GoNoGoZoneEntity(
                    id = id.toLong(),
                    projectID = goNoGoZone.projectID,
                    zone = zoneModel,
                )
                projectsDao.insertGoNoGoZone(zoneEntity)
            } catch (e: Exception) {
                logExceptionToCrashlytics(e.message.toString(), e)
            }
        }
    }

    override suspend fun getGoNoGoZonesByProjectId(
        projectId: Long,
    ): List<GoNoGoZone> {
        try {
            // The offset is page times pageSize, so page 2 with a size of 10 skips the first 20
            // rows.
            val goNoGoZones = fetchPaginatedData(
                pageSize = 10,
                fetchPage = { page, pageSize ->
                    projectsDao.getGoNoGoZonesByProjectIdPaginated(
                        projectId,
                        pageSize,
                        page * pageSize,
                    )
                },
            )
            // Every polygon is read back from its stored relative path. Any exception, whether
            // from the DAO or from loading a file, discards the partial result and returns an
            // empty list.
            return goNoGoZones.map { goNoGoZoneEntity ->
                GoNoGoZone(
                    id = goNoGoZoneEntity.zone.id,
                    isActive = goNoGoZoneEntity.zone.isActive,
                    polygon = polygonFileManager.loadPolygon(
                        goNoGoZoneEntity.zone.polygon,
                    ),
                    type = goNoGoZoneEntity.zone.type,
                    subType = goNoGoZoneEntity.zone.subType,
                    projectID = goNoGoZoneEntity.zone.projectID,
                    zoneProject = goNoGoZoneEntity.zone.zoneProject,
                )
            }
        } catch (e: Exception) {
            logExceptionToCrashlytics("Error rendering zones", e)
            return emptyList()
        }
    }

    override
    suspend fun getGoNoGoZonesByProjectIdFlow(
        projectId: Long,
    ): Flow<List<GoNoGoZone>> {
        // The switch to IO covers only building the flow. The map and catch stages below run
        // later, in whatever context collects the returned flow.
        return withContext(Dispatchers.IO) {
            // Each emitted page of entities is mapped to zones, with polygons loaded from file. On
            // an exception the catch stage logs it and the flow completes normally without
            // emitting anything further.
            fetchPaginatedDataFlow(
                pageSize = 10,
                fetchPage = { page, pageSize ->
                    projectsDao.getGoNoGoZonesByProjectIdPaginated(
                        projectId,
                        pageSize,
                        page * pageSize,
                    )
                },
            )
                .map { goNoGoZones ->
                    goNoGoZones.map { goNoGoZoneEntity ->
                        GoNoGoZone(
                            id = goNoGoZoneEntity.zone.id,
                            isActive = goNoGoZoneEntity.zone.isActive,
                            polygon = polygonFileManager.loadPolygon(
                                goNoGoZoneEntity.zone.polygon,
                            ),
                            type = goNoGoZoneEntity.zone.type,
                            subType = goNoGoZoneEntity.zone.subType,
                            projectID = goNoGoZoneEntity.zone.projectID,
                            zoneProject = goNoGoZoneEntity.zone.zoneProject,
                        )
                    }
                }
                .catch { e ->
                    logExceptionToCrashlytics("Error rendering zones", e)
                }
        }
    }

    override suspend fun countGoNoGoZonesByProjectId(projectId: Long): Int {
        return projectsDao.countGoNoGoZonesByProjectId(projectId)
    }

    override suspend fun getGoNoGoZones(): List<GoNoGoZoneEntity> {
        return projectsDao.getGoNoGoZones()
    }

    /**
     * The set holds relative paths exactly as stored, with duplicates merged. On a failure an
     * empty set is returned.
     */
    override suspend fun getPathsToPolygonFiles(): Set<String> {
        try {
            return getGoNoGoZones().map { it.zone.polygon }.toSet()
        } catch (e: Exception) {
            logger.d(
                "Main Repository : getPathsToPolygonFiles",
                "Failed to get paths polygon for zone",
            )
            logExceptionToCrashlytics("Failed to get paths polygon for zone", e)
        }

        return setOf()
    }

    override suspend fun fetchUserActivitySummary(): ActivitySummaryResponse? {
        // This local is written inside the withContext block and returned afterwards. It stays
        // null when the request fails.
        var activitySummary: ActivitySummaryResponse? = null

        withContext(dispatcher.io) {
            when (
                val result =
                    requestManager.fetchUserActivitySummary(false)
            ) {
                is ApiCallResult.OnSuccess -> {
                    activitySummary = result.data
                }

                is ApiCallResult.OnFailure -> {
                    logExceptionToCrashlytics(
                        result.error.message ?: "Failed to get user activity summary",
                        result.error,
                    )
                    logger.d(
                        "fetchUserActivitySummaryFromBackend",
                        result.error.message + " \n " + result.error,
                    )
                }
            }
        }
        return activitySummary
    }
}
