/*
 * Keeps the app's settings and session values in a single typed DataStore of
 * SoldenexAppPreferences. Every setter runs an atomic updateData that copies the current message
 * through its builder and changes one field, so all other fields carry over. Every getter except
 * getUsernameAsFlow takes a one-shot snapshot with first(). Usernames are normalised by
 * parseUsername both when written and when read. Timestamps are stored as text and parsed back,
 * with a different fallback for each. Login state is not stored on its own but derived from the
 * access token.
 */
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

class DatastorePreferences @Inject constructor(private val dataStore: DataStore<SoldenexAppPreferences>) {
    suspend fun setAccessToken(accessToken: String) {
        // updateData serialises concurrent writers, so a set racing a delete on another coroutine
        // cannot lose the other's change to unrelated fields.
        dataStore.updateData { prefs ->
            prefs.toBuilder().setAccessToken(accessToken).build()
        }
    }

    suspend fun getAccessToken(): String {
        // first() suspends until DataStore emits the current preferences, takes that single value
        // and stops collecting, so later changes are not observed.
        return dataStore.data.map { it.accessToken }.first()
    }

    suspend fun deleteAccessToken() {
        // Clearing this field is what getIsLoggedIn sees as a logout, as long as the cleared value
        // reads back as blank.
        dataStore.updateData { prefs ->
            prefs.toBuilder().clearAccessToken().build()
        }
    }

    suspend fun setRefreshToken(refreshToken: String) {
        dataStore.updateData { prefs ->
            prefs.toBuilder().setRefreshToken(refreshToken).build()
        }
    }

    suspend fun getRefreshToken(): String {
        return dataStore.data.map { it.refreshToken }.first()
    }

    suspend fun deleteRefreshToken() {
        dataStore.updateData { prefs ->
            prefs.toBuilder().clearRefreshToken().build()
        }
    }

    suspend fun setCurrentUserPhoneNumber(phoneNumber: String) {
        dataStore.updateData { prefs ->
            prefs.toBuilder().setCurrentUserPhoneNumber(phoneNumber).build()
        }
    }

    suspend fun getCurrentUserPhoneNumber(): String {
        return dataStore.data.map { it.currentUserPhoneNumber }.first()
    }

    suspend fun deleteCurrentUserPhoneNumber() {
        dataStore.updateData { prefs ->
            prefs.toBuilder().clearCurrentUserPhoneNumber().build()
        }
    }

    suspend fun setCurrentLanguage(currentLanguage: String) {
        dataStore.updateData { prefs ->
            prefs.toBuilder().setCurrentLanguage(currentLanguage).build()
        }
    }

    suspend fun getCurrentLanguage(): String {
        return dataStore.data.map { it.currentLanguage }.first()
    }

    suspend fun setIsFirstTimeUser(isFirstTime: Boolean) {
        dataStore.updateData { it.toBuilder().setIsFirstTimeUser(isFirstTime).build() }
    }

    suspend fun getIsFirstTimeUser(): Boolean {
        return dataStore.data.map { it.isFirstTimeUser }.first()
    }

    suspend fun setUserId(userId: Long) {
        dataStore.updateData { prefs ->
            prefs.toBuilder().setUserId(userId).build()
        }
    }

    suspend fun getUserId(): Long {
        return dataStore.data.map { it.userId }.first()
    }

    suspend fun deleteUserId() {
        dataStore.updateData { prefs ->
            prefs.toBuilder().clearUserId().build()
        }
    }

    suspend fun setUsername(username: String) {
        // The value is normalised before storage, e.g. "anna.berg42" is saved as "Anna Berg".
        dataStore.updateData { prefs ->
            prefs.toBuilder().setUsername(parseUsername(username)).build()
        }
    }

    /**
     * Only the first two dot-separated parts are used, so "a.b.c" becomes "A B". Trailing digits
     * are removed only from the last name, so "anna3.berg" gives "Anna3 Berg".
     */
    internal fun parseUsername(username: String): String {
        // Split the username by "."
        val parts = username.split(".")

        // If the split doesn't result in two parts, only remove trailing digits
        if (parts.size < 2) {
            // Without a dot, only the final run of digits goes: "user12" becomes "user", "12"
            // becomes an empty string, and the case is left unchanged.
            return username.replace(Regex("[0-9]+$"), "")
        }

        // Parse the first name and capitalize the first letter
        val firstName = parts[0].let {
            // An empty first part is kept as is, so ".berg" yields " Berg" with a leading space.
            if (it.isNotEmpty()) {
                // Only a lowercase first character is title-cased, using the device's default
                // locale; an already uppercase or non-letter character is kept.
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

    suspend fun getUsername(): String {
        // The stored text is normalised again on read. For an already normalised value such as
        // "Anna Berg" this changes nothing, because it has no dot and no trailing digits.
        return dataStore.data.map { parseUsername(it.username) }.first()
    }

    fun getUsernameAsFlow(): Flow<String> {
        // This emits on every change to any preference, not only the username, so collectors may
        // receive the same name repeatedly.
        return dataStore.data.map { parseUsername(it.username) }
    }

    suspend fun deleteUsername() {
        dataStore.updateData { prefs ->
            prefs.toBuilder().clearUsername().build()
        }
    }

    /**
     * The time is kept as opaque text and is never parsed here.
     */
    suspend fun setCurrentTime(time: String) {
        dataStore.updateData { it.toBuilder().setCurrentTime(time).build() }
    }

    suspend fun getCurrentTime(): String {
        return dataStore.data.map { it.currentTime }.first()
    }

    suspend fun setDeviceInfoNeedStatus(status: Boolean) {
        dataStore.updateData { it.toBuilder().setDeviceInfoNeedStatus(status).build() }
    }

    suspend fun getDeviceInfoNeedStatus(): Boolean {
        return dataStore.data.map { it.deviceInfoNeedStatus }.first()
    }

    suspend fun setOfflineInfoDismissed(status: Boolean) {
        dataStore.updateData { it.toBuilder().setOfflineInfoDismissed(status).build() }
    }

    suspend fun getOfflineInfoDismissed(): Boolean {
        return dataStore.data.map { it.offlineInfoDismissed }.first()
    }

    suspend fun setSuccessfulUploadAcknowledged(status: Boolean) {
        dataStore.updateData { it.toBuilder().setSuccessfulUploadAcknowledged(status).build() }
    }

    suspend fun getSuccessfulUploadAcknowledged(): Boolean {
        return dataStore.data.map { it.successfulUploadAcknowledged }.first()
    }

    suspend fun setDateOfLastSync(date: String) {
        dataStore.updateData { it.toBuilder().setDateOfLastSync(date).build() }
    }

    suspend fun getDateOfLastSync(): String {
        return dataStore.data.map { it.dateOfLastSync }.first()
    }

    suspend fun setTotalBytesToSync(bytes: Int) {
        dataStore.updateData { it.toBuilder().setTotalBytesToSync(bytes).build() }
    }

    suspend fun getTotalBytesToSync(): Int {
        return dataStore.data.map { it.totalBytesToSync }.first()
    }

    suspend fun setQueueUploadedBefore(status: Boolean) {
        dataStore.updateData { it.toBuilder().setQueueUploadedBefore(status).build() }
    }

    suspend fun getQueueUploadedBefore(): Boolean {
        return dataStore.data.map { it.queueUploadedBefore }.first()
    }

    suspend fun setLatestDiagnosticsTimestamp(timestamp: Timestamp) {
        dataStore.updateData {
            // Timestamp.toString writes the JDBC form "yyyy-mm-dd hh:mm:ss" with fractional
            // seconds. getTimestampFromFormattedString reads it back.
            it.toBuilder().setLatestDiagnosticsTimestamp(timestamp.toString()).build()
        }
    }

    suspend fun getLatestDiagnosticsTimestamp(): Timestamp {
        // A value that was never set, or that fails to parse, comes back as the current time
        // rather than as null.
        return getTimestampFromFormattedString(
            dataStore.data.map { it.latestDiagnosticsTimestamp }.first(),
        )
    }

    // Falls back to the current time when the stored value is blank or cannot be parsed
    @Suppress("SwallowedException")
    private fun getTimestampFromFormattedString(timestampString: String): Timestamp {
        return try {
            if (timestampString.isNotBlank()) {
                // A new formatter is created on each call because SimpleDateFormat keeps mutable
                // parse state and is not thread-safe.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
                // parse throws ParseException when the text does not match the pattern. The catch
                // below turns that into the current time.
                val parsedDate = dateFormat.parse(timestampString)
                Timestamp(parsedDate.time)
            } else {
                Timestamp(System.currentTimeMillis())
            }
        } catch (e: Exception) {
            Timestamp(System.currentTimeMillis())
        }
    }

    suspend fun setSuccessfulAutoDiagnosticsUploadTimestamp(timestamp: Timestamp) {
        dataStore.updateData {
            it.toBuilder().setSuccessfulAutoDiagnosticsUploadTimestamp(timestamp.toString()).build()
        }
    }

    suspend fun getSuccessfulAutoDiagnosticsUploadTimestamp(): Timestamp? {
        val timestampString =
            dataStore.data.map { it.successfulAutoDiagnosticsUploadTimestamp }.first()
        return try {
            // Unlike the diagnostics timestamp, a blank value yields null here. Timestamp.valueOf
            // parses the toString form written by the setter and throws IllegalArgumentException
            // for anything else.
            if (timestampString.isNotBlank()) Timestamp.valueOf(timestampString) else null
        } catch (e: Exception) {
            // A malformed value is reported along with its text, then treated as absent.
            logExceptionToCrashlytics(
                "Invalid timestamp format: getSuccessfulAutoDiagnosticsUploadTimestamp $timestampString",
                e,
            )
            null
        }
    }

    suspend fun setFCMToken(fcmToken: String) {
        dataStore.updateData { it.toBuilder().setFcmToken(fcmToken).build() }
    }

    suspend fun getFCMToken(): String {
        return dataStore.data.map { it.fcmToken }.first()
    }

    /**
     * The version is stored as a plain Int; comparing it with the running app is left to callers.
     */
    suspend fun setMinimumSupportedVersion(version: Int) {
        dataStore.updateData { it.toBuilder().setMinimumSupportedVersion(version).build() }
    }

    suspend fun getMinimumSupportedVersion(): Int {
        return dataStore.data.map { it.minimumSupportedVersion }.first()
    }

    suspend fun saveTreeSpeciesList(species: List<TreeSpeciesWrapper>) {
        // The stored list is replaced by the given one, each entry converted to its proto form.
        dataStore.updateData(SaveTreeSpeciesListTransform(species))
    }

    suspend fun loadTreeSpeciesList(): List<TreeSpeciesWrapper> {
        return TreeSpeciesListFlow(dataStore.data).first()
    }

    suspend fun deleteTreeSpeciesList() {
        // The whole species list is cleared in one update. A following loadTreeSpeciesList reads
        // whatever the cleared field holds.
        dataStore.updateData { it.toBuilder().clearTreeSpecies().build() }
    }

    suspend fun setUploadErrorCode(errorCode: Int) {
        // The code is kept as a plain Int next to uploadStatus. The two are written by separate
        // calls, so they are not updated atomically together.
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
    suspend fun getIsLoggedIn(): Boolean {
        // A token made only of whitespace also counts as logged out.
        return getAccessToken().isNotBlank()
    }

    suspend fun setIsLoggedIn(isLoggedIn: Boolean) {
        if (!isLoggedIn) {
            // The access token is cleared first, so getIsLoggedIn already returns false before the
            // refresh token goes. The two deletions are separate updates, and a failure between
            // them leaves the refresh token stored.
            deleteAccessToken()
            deleteRefreshToken()
        }
    }
}
