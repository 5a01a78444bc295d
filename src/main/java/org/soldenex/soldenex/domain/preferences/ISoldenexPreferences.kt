package org.soldenex.soldenex.domain.preferences

import java.sql.Timestamp

import org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.TreeSpeciesWrapper

/**
 * The app's stored settings, as DatastorePreferences keeps them; every access suspends until the
 * DataStore has read or written. The delete functions clear a stored value rather than setting it
 * empty.
 */
interface ISoldenexPreferences {
    suspend fun saveTreeSpeciesList(species: List<TreeSpeciesWrapper>)
    /**
     * Null is allowed here, so callers must handle a list that is absent.
     */
    suspend fun loadTreeSpeciesList(): List<TreeSpeciesWrapper>?
    suspend fun deleteTreeSpeciesList()

    suspend fun getFCMToken(): String?
    suspend fun setFCMToken(fcmToken: String)
    suspend fun getCurrentLanguage(): String
    suspend fun setCurrentLanguage(currentLanguage: String)

    suspend fun getIsFirstTimeUser(): Boolean
    suspend fun setIsFirstTimeUser(isFirstTime: Boolean)
    suspend fun getIsLoggedIn(): Boolean
    suspend fun setIsLoggedIn(isLoggedIn: Boolean)
    suspend fun getQueueUploadedBefore(): Boolean
    suspend fun setQueueUploadedBefore(status: Boolean)
    suspend fun getOfflineInfoDismissed(): Boolean
    suspend fun setOfflineInfoDismissed(status: Boolean)
    suspend fun getTotalBytesToSync(): Int
    suspend fun setTotalBytesToSync(bytes: Int)
    suspend fun getSuccessfulUploadAcknowledged(): Boolean
    suspend fun setSuccessfulUploadAcknowledged(status: Boolean)
    suspend fun getSuccessfulAutoDiagnosticsUploadTimestamp(): Timestamp?
    suspend fun setSuccessfulAutoDiagnosticsUploadTimestamp(timestamp: Timestamp)
    suspend fun getDeviceInfoNeedStatus(): Boolean
    suspend fun setDeviceInfoNeedStatus(status: Boolean)

    suspend fun getUserId(): Long
    suspend fun setUserId(userId: Long)

    suspend fun getCurrentTime(): String?
    suspend fun setCurrentTime(time: String)
    suspend fun saveCurrentTimeToSharedPreferences(label: String?)
    suspend fun getDateOfLastSync(): String?
    suspend fun setDateOfLastSync(date: String)
    /**
     * Non-null return, so implementations must supply a value even before one is set.
     */
    suspend fun getLatestDiagnosticsTimestamp(): Timestamp
    suspend fun setLatestDiagnosticsTimestamp(timestamp: Timestamp)

    suspend fun getCurrentUserPhoneNumber(): String
    suspend fun setCurrentUserPhoneNumber(phoneNumber: String)
    suspend fun deleteCurrentUserPhoneNumber()

    suspend fun getRefreshToken(): String
    suspend fun setRefreshToken(refreshToken: String)
    suspend fun deleteRefreshToken()

    suspend fun getAccessToken(): String
    suspend fun setAccessToken(accessToken: String)
    suspend fun deleteAccessToken()

    suspend fun getUsername(): String?
    suspend fun setUsername(username: String)
    suspend fun deleteUsername()

    suspend fun getFirstName(): String?
    suspend fun setFirstName(firstname: String)
    suspend fun getMinimumSupportedVersion(): Int
    suspend fun setMinimumSupportedVersion(version: Int)

    /**
     * Looks up a stored key by name instead of through a typed accessor.
     */
    suspend fun contains(flag: String): Boolean
}
