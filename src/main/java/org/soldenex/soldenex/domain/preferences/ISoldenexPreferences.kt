/*
 * Declares the contract for the app's stored settings: the tree species list, the FCM token,
 * language, first-run and login flags, upload and sync bookkeeping, session tokens and user
 * profile fields. Some values are get/set method pairs and others are mutable properties, and
 * several groups add a delete method that clears the stored value.
 */
package org.soldenex.soldenex.domain.preferences

import java.sql.Timestamp

import org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.TreeSpeciesWrapper

interface ISoldenexPreferences {
    fun saveTreeSpeciesList(species: List<TreeSpeciesWrapper>)
    /**
     * The nullable return means callers must handle null as well as an empty list.
     */
    fun loadTreeSpeciesList(): List<TreeSpeciesWrapper>?
    fun deleteTreeSpeciesList()

    fun getFCMToken(): String?
    fun setFCMToken(fcmToken: String)
    fun getCurrentLanguage(): String
    fun setCurrentLanguage(selectedLanguage: String)

    fun getIsFirstTimeUser(): Boolean
    fun setIsFirstTimeUser(isFirstTime: Boolean)
    fun getIsLoggedIn(): Boolean
    fun setIsLoggedIn(isLoggedIn: Boolean)
    var queueUploadedBefore: Boolean
    var offlineInfoDismissed: Boolean
    var totalBytesToSync: Int
    var successfulUploadAcknowledged: Boolean
    /**
     * Kept separate from the latest diagnostics timestamp below; the two have independent
     * accessors.
     */
    var successfulAutoDiagnosticsUploadTimestamp: Timestamp
    var deviceInfoNeedStatus: Boolean

    var userId: Int

    fun getCurrentTime(): String?
    fun setCurrentTime(time: String)
    fun saveCurrentTimeToSharedPreferences(label: String?)
    fun getDateOfLastSync(): String?
    fun setDateOfLastSync(date: String)
    fun getLatestDiagnosticsTimestamp(): Timestamp
    fun setLatestDiagnosticsTimestamp(timestamp: Timestamp)

    fun getCurrentUserPhoneNumber(): String
    fun setCurrentUserPhoneNumber(phoneNumber: String)
    fun deleteCurrentUserPhoneNumber()

    /**
     * Unlike the username and first-name getters, the token and phone-number getters are non-null,
     * so implementations must return some value even when nothing is stored.
     */
    fun getRefreshToken(): String
    fun setRefreshToken(refreshToken: String)
    fun deleteRefreshToken()

    fun getAccessToken(): String
    fun setAccessToken(accessToken: String)
    fun deleteAccessToken()

    fun getUsername(): String?
    fun setUsername(username: String)
    fun deleteUsername()

    fun getFirstName(): String?
    fun setFirstName(firstname: String)
    fun getMinimumSupportedVersion(): Int
    fun setMinimumSupportedVersion(version: Int)

    /**
     * Takes a raw key name rather than a typed accessor.
     */
    fun contains(flag: String): Boolean
}
