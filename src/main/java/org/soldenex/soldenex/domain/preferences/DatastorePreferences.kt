package org.soldenex.soldenex.domain.preferences

import androidx.datastore.core.DataStore
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.soldenex.soldenex.SoldenexAppPreferences
import org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.TreeSpeciesWrapper
import org.soldenex.soldenex.util.logExceptionToCrashlytics

/**
 * Each setter rewrites the whole stored record through updateData, which DataStore serializes, so
 * concurrent setters do not lose each other's fields.
 */
class DatastorePreferences @Inject constructor(private val dataStore: DataStore<SoldenexAppPreferences>) :
    ISoldenexPreferences {
    override suspend fun setAccessToken(accessToken: String) {
        dataStore.updateData { prefs ->
            prefs.toBuilder().setAccessToken(accessToken).build()
        }
    }

    override suspend fun getAccessToken(): String {
        // first() returns the current stored value once; an unset string field reads as "" rather
        // than null.
        return dataStore.data.map { it.accessToken }.first()
    }

    override suspend fun deleteAccessToken() {
        dataStore.updateData { prefs ->
            prefs.toBuilder().clearAccessToken().build()
        }
    }

    override suspend fun setRefreshToken(refreshToken: String) {
        dataStore.updateData { prefs ->
            prefs.toBuilder().setRefreshToken(refreshToken).build()
        }
    }

    override suspend fun getRefreshToken(): String {
        return dataStore.data.map { it.refreshToken }.first()
    }

    override suspend fun deleteRefreshToken() {
        dataStore.updateData { prefs ->
            prefs.toBuilder().clearRefreshToken().build()
        }
    }

    override suspend fun setCurrentUserPhoneNumber(phoneNumber: String) {
        dataStore.updateData { prefs ->
            prefs.toBuilder().setCurrentUserPhoneNumber(phoneNumber).build()
        }
    }

    override suspend fun getCurrentUserPhoneNumber(): String {
        return dataStore.data.map { it.currentUserPhoneNumber }.first()
    }

    override suspend fun deleteCurrentUserPhoneNumber() {
        dataStore.updateData { prefs ->
            prefs.toBuilder().clearCurrentUserPhoneNumber().build()
        }
    }

    override suspend fun setCurrentLanguage(currentLanguage: String) {
        dataStore.updateData { prefs ->
            prefs.toBuilder().setCurrentLanguage(currentLanguage).build()
        }
    }

    override suspend fun getCurrentLanguage(): String {
        return dataStore.data.map { it.currentLanguage }.first()
    }

    override suspend fun setIsFirstTimeUser(isFirstTime: Boolean) {
        dataStore.updateData { it.toBuilder().setIsFirstTimeUser(isFirstTime).build() }
    }

    override suspend fun getIsFirstTimeUser(): Boolean {
        return dataStore.data.map { it.isFirstTimeUser }.first()
    }

    override suspend fun setUserId(userId: Long) {
        dataStore.updateData { prefs ->
            prefs.toBuilder().setUserId(userId).build()
        }
    }

    override suspend fun getUserId(): Long {
        // An unset id reads as 0, so 0 cannot be told apart from "no user".
        return dataStore.data.map { it.userId }.first()
    }

    suspend fun deleteUserId() {
        dataStore.updateData { prefs ->
            prefs.toBuilder().clearUserId().build()
        }
    }

    override suspend fun setUsername(username: String) {
        // The name is stored already parsed, e.g. "jane.doe7" is saved as "Jane Doe".
        dataStore.updateData { prefs ->
            prefs.toBuilder().setUsername(parseUsername(username)).build()
        }
    }

    internal fun parseUsername(username: String): String {
        // Split the username by "."
        val parts = username.split(".")

        // If the split doesn't result in two parts, only remove trailing digits
        if (parts.size < 2) {
            // A name without a dot (e.g. "john42") comes back as "john" with no first/last split
            // and no capitalization.
            return username.replace(Regex("[0-9]+$"), "")
        }

        // Parse the first name and capitalize the first letter
        val firstName = parts[0].let {
            if (it.isNotEmpty()) {
                // Title-casing the first letter uses the device locale, so letters such as 'i' may
                // map differently by locale.
                it.replaceFirstChar { char ->
                    if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                }
            } else {
                it
            }
        }

        // Parse the last name: remove digits at the end of the string and capitalize the first letter
        val lastName =
            parts[1].replace(Regex("[0-9]+$"), "")
                .replaceFirstChar { char ->
                    if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                }

        // Return the parsed full name
        return "$firstName $lastName"
    }

    override suspend fun getUsername(): String {
        // Parsing happens on every read, so a value already stored in parsed form is parsed again:
        // "John Smith" has no dot and comes back unchanged.
        return dataStore.data.map { parseUsername(it.username) }.first()
    }

    fun getUsernameAsFlow(): Flow<String> {
        // Unlike getUsername, this emits again whenever any field of the stored preferences
        // changes, not only the username.
        return dataStore.data.map { parseUsername(it.username) }
    }

    override suspend fun deleteUsername() {
        dataStore.updateData { prefs ->
            prefs.toBuilder().clearUsername().build()
        }
    }

    override suspend fun setCurrentTime(time: String) {
        dataStore.updateData { it.toBuilder().setCurrentTime(time).build() }
    }

    override suspend fun getCurrentTime(): String {
        return dataStore.data.map { it.currentTime }.first()
    }

    override suspend fun setDeviceInfoNeedStatus(status: Boolean) {
        dataStore.updateData { it.toBuilder().setDeviceInfoNeedStatus(status).build() }
    }

    override suspend fun getDeviceInfoNeedStatus(): Boolean {
        return dataStore.data.map { it.deviceInfoNeedStatus }.first()
    }

    override suspend fun setOfflineInfoDismissed(status: Boolean) {
        dataStore.updateData { it.toBuilder().setOfflineInfoDismissed(status).build() }
    }

    override suspend fun getOfflineInfoDismissed(): Boolean {
        return dataStore.data.map { it.offlineInfoDismissed }.first()
    }

    override suspend fun setSuccessfulUploadAcknowledged(status: Boolean) {
        dataStore.updateData { it.toBuilder().setSuccessfulUploadAcknowledged(status).build() }
    }

    override suspend fun getSuccessfulUploadAcknowledged(): Boolean {
        return dataStore.data.map { it.successfulUploadAcknowledged }.first()
    }

    override suspend fun setDateOfLastSync(date: String) {
        dataStore.updateData { it.toBuilder().setDateOfLastSync(date).build() }
    }

    override suspend fun getDateOfLastSync(): String {
        return dataStore.data.map { it.dateOfLastSync }.first()
    }

    override suspend fun setTotalBytesToSync(bytes: Int) {
        dataStore.updateData { it.toBuilder().setTotalBytesToSync(bytes).build() }
    }

    override suspend fun getTotalBytesToSync(): Int {
        return dataStore.data.map { it.totalBytesToSync }.first()
    }

    override suspend fun setQueueUploadedBefore(status: Boolean) {
        dataStore.updateData { it.toBuilder().setQueueUploadedBefore(status).build() }
    }

    override suspend fun getQueueUploadedBefore(): Boolean {
        return dataStore.data.map { it.queueUploadedBefore }.first()
    }

    override suspend fun setLatestDiagnosticsTimestamp(timestamp: Timestamp) {
        dataStore.updateData {
            // Stored as Timestamp.toString() text and read back through
            // getTimestampFromFormattedString.
            it.toBuilder().setLatestDiagnosticsTimestamp(timestamp.toString()).build()
        }
    }

    override suspend fun getLatestDiagnosticsTimestamp(): Timestamp {
        return getTimestampFromFormattedString(
            dataStore.data.map { it.latestDiagnosticsTimestamp }.first(),
        )
    }

    // Falls back to the current time when the stored value is blank or cannot be parsed
    @Suppress("SwallowedException")
    private fun getTimestampFromFormattedString(timestampString: String): Timestamp {
        // Blank and unparseable values both yield "now", so callers cannot tell a stored timestamp
        // from a missing one.
        return try {
            if (timestampString.isNotBlank()) {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
                // Timestamp.toString() writes "yyyy-mm-dd hh:mm:ss.f" with a variable number of
                // fraction digits, so "2023-05-01 10:00:00.5" parses here as 5 ms rather than 500
                // ms.
                val parsedDate = dateFormat.parse(timestampString)
                Timestamp(parsedDate.time)
            } else {
                Timestamp(System.currentTimeMillis())
            }
        } catch (e: Exception) {
            Timestamp(System.currentTimeMillis())
        }
    }

    override suspend fun setSuccessfulAutoDiagnosticsUploadTimestamp(timestamp: Timestamp) {
        dataStore.updateData {
            it.toBuilder().setSuccessfulAutoDiagnosticsUploadTimestamp(timestamp.toString()).build()
        }
    }

    override suspend fun getSuccessfulAutoDiagnosticsUploadTimestamp(): Timestamp? {
        val timestampString =
            dataStore.data.map { it.successfulAutoDiagnosticsUploadTimestamp }.first()
        return try {
            // Unlike getLatestDiagnosticsTimestamp, a blank or malformed value returns null
            // instead of the current time, and only a malformed one is logged.
            if (timestampString.isNotBlank()) Timestamp.valueOf(timestampString) else null
        } catch (e: Exception) {
            logExceptionToCrashlytics(
                "Invalid timestamp format: getSuccessfulAutoDiagnosticsUploadTimestamp $timestampString",
                e,
            )
            null
        }
    }

    override suspend fun setFCMToken(fcmToken: String) {
        dataStore.updateData { it.toBuilder().setFcmToken(fcmToken).build() }
    }

    override suspend fun getFCMToken(): String {
        return dataStore.data.map { it.fcmToken }.first()
    }

    override suspend fun setMinimumSupportedVersion(version: Int) {
        dataStore.updateData { it.toBuilder().setMinimumSupportedVersion(version).build() }
    }

    override suspend fun getMinimumSupportedVersion(): Int {
        return dataStore.data.map { it.minimumSupportedVersion }.first()
    }

    override suspend fun saveTreeSpeciesList(species: List<TreeSpeciesWrapper>) {
        // The stored list is replaced by the given one, each entry converted to its proto form.
        dataStore.updateData(SaveTreeSpeciesListTransform(species))
    }

    override suspend fun loadTreeSpeciesList(): List<TreeSpeciesWrapper> {
        return TreeSpeciesListFlow(dataStore.data).first()
    }

    override suspend fun deleteTreeSpeciesList() {
        dataStore.updateData { it.toBuilder().clearTreeSpecies().build() }
    }

    suspend fun setUploadErrorCode(errorCode: Int) {
        dataStore.updateData { it.toBuilder().setUploadErrorCode(errorCode).build() }
    }

    suspend fun getUploadErrorCode(): Int {
        return dataStore.data.map { it.uploadErrorCode }.first()
    }

    suspend fun setUploadStatus(status: Boolean) {
        dataStore.updateData { it.toBuilder().setUploadStatus(status).build() }
    }

    suspend fun getUploadStatus(): Boolean {
        return dataStore.data.map { it.uploadStatus }.first()
    }

    suspend fun setUpdateRequests(list: List<Int>) {
        // The list is stored as one JSON string, replacing the one stored before.
        dataStore.updateData { SetUpdateRequests(list)(it) }
    }

    suspend fun getUpdateRequests(): List<Int> {
        return UpdateRequestsFlow(dataStore.data).first()
    }

    /**
     * A user is logged in while an access token is stored; logging out clears both tokens.
     * Logging in happens by storing the tokens, so setIsLoggedIn(true) changes nothing.
     */
    override suspend fun getIsLoggedIn(): Boolean {
        return getAccessToken().isNotBlank()
    }

    override suspend fun setIsLoggedIn(isLoggedIn: Boolean) {
        if (!isLoggedIn) {
            deleteAccessToken()
            deleteRefreshToken()
        }
    }

    /**
     * Stores label as the current time; a null label clears it.
     */
    override suspend fun saveCurrentTimeToSharedPreferences(label: String?) {
        setCurrentTime(label ?: "")
    }

    /**
     * The first word of the stored name, or null when no name is stored.
     */
    override suspend fun getFirstName(): String? {
        return getUsername().substringBefore(" ").ifBlank { null }
    }

    /**
     * Replaces the first word of the stored name and keeps the rest.
     */
    override suspend fun setFirstName(firstname: String) {
        val lastName = getUsername().substringAfter(" ", "")
        setUsername(if (lastName.isBlank()) firstname else "$firstname $lastName")
    }

    /**
     * True when the setting with this field name (e.g. "fcmToken") holds a value other than its
     * default, i.e. it has been stored.
     */
    override suspend fun contains(flag: String): Boolean {
        val getter = "get" + flag.replaceFirstChar { it.uppercase() }
        val method = SoldenexAppPreferences::class.java.methods
            .firstOrNull { it.name == getter && it.parameterCount == 0 } ?: return false
        val preferences = dataStore.data.first()
        return method.invoke(preferences) != method.invoke(SoldenexAppPreferences.getDefaultInstance())
    }
}
