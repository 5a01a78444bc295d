package org.soldenex.soldenex.domain.preferences

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer

import com.google.protobuf.InvalidProtocolBufferException

import java.io.InputStream
import java.io.OutputStream

import org.soldenex.soldenex.SoldenexAppPreferences
import org.soldenex.soldenex.util.logExceptionToCrashlytics

/**
 * Reads and writes the preferences for the DataStore.
 */
object SoldenexAppPreferencesSerializer : Serializer<SoldenexAppPreferences> {
    /**
     * To avoid issues when preferences cannot be read.
     */
    override val defaultValue: SoldenexAppPreferences
        get() = SoldenexAppPreferences.getDefaultInstance()

    /**
     * Reads/parses (deserializes) a SoldenexAppPreferences object from a byte stream.
     *
     * This function attempts to deserialize byte stream into a SoldenexAppPreferences object.
     * If deserialization fails due to an InvalidProtocolBufferException or a CorruptionException,
     * it logs the error to Crashlytics and returns the default settings.
     *
     * @param input The InputStream containing the serialized preferences data.
     * @return The deserialized SoldenexAppPreferences object or the default settings if deserialization fails.
     */
    override suspend fun readFrom(input: InputStream): SoldenexAppPreferences {
        // Only these two exception types fall back to defaults; any other read error reaches
        // DataStore.
        try {
            return SoldenexAppPreferences.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            logExceptionToCrashlytics(e.message ?: "InvalidProtocolBuffer: Could not parse preferences", e)
            // Returning the default instance makes a corrupt file read as fresh preferences
            // instead of failing the read.
            return defaultValue
        } catch (e: CorruptionException) {
            logExceptionToCrashlytics(e.message ?: "CorruptionException: Could not parse preferences", e)
            return defaultValue
        }
    }

    /**
     * Writes the message unframed; readFrom parses the whole stream as one message, so nothing
     * else may share this output.
     */
    override suspend fun writeTo(t: SoldenexAppPreferences, output: OutputStream) {
        t.writeTo(output)
    }

}
