/*
 * Appends timestamped, tagged messages to a log file in the app's files directory, keeping it
 * under a size cap read in megabytes from remote config. When an append would pass the cap, d
 * first has truncateSize rewrite the file to a newer tail that begins on a line boundary.
 */
package org.soldenex.soldenex.util

import android.content.Context
import java.io.File
import java.io.RandomAccessFile
import java.util.Calendar

class LogHelper(
    private val context: Context,
) : ILogHelper {

    public override fun d(tag: String, message: String) {
        val currentDate = Calendar.getInstance().time
        val newMessage = "$currentDate: $tag: $message\n\n"
        val file = logsTextFile
        if (file.length() + newMessage.length > MAX_FILE_SIZE_BYTES) {
            truncateSize(file, newMessage.length)
        }
        file.appendText(newMessage)
    }

    public override val logsTextFile: File
        get() = File(context.filesDir, "upload-logs.txt")

    private fun truncateSize(file: File, newLogMessageSize: Int) {
        val maxFileSizeMinusTheNewLogMessage = MAX_FILE_SIZE_BYTES - newLogMessageSize
        val bufferLength = file.length() - maxFileSizeMinusTheNewLogMessage
        // Example: a 1000-byte cap and a 100-character message give a 900 budget, so a 950-byte
        // file is cut down to its last 630 bytes.
        if (bufferLength <= 0) return

        // Keep only the newest part of the file (70% of the remaining budget), starting at a line boundary
        val startOffset = (maxFileSizeMinusTheNewLogMessage * 0.7).toLong()
        try {
            RandomAccessFile(file, "r").use {
                val pos = maxOf(0L, it.length() - startOffset)
                it.seek(pos)

                val arr = ByteArray((it.length() - pos).toInt())
                it.readFully(arr)

                var content = String(arr, Charsets.UTF_8)
                // If the tail has no newline, the whole tail is kept.
                val firstSlashNIndex = content.indexOf('\n')
                if (firstSlashNIndex >= 0) {
                    content = content.substring(firstSlashNIndex + 1)
                }

                file.writeText(content)
            }
        } catch (t: OutOfMemoryError) {
            file.writeText("")
            t.message?.let { logExceptionToCrashlytics(it, t) }
        }
    }

    companion object {
        /**
         * Read once, when the companion object initializes, so the cap stays fixed for the
         * process.
         */
        private val uploadLogsMaxFileSizInMbs = RemoteConfigHelper.getLong("upload_logs_max_size_in_mbs")
        private val MAX_FILE_SIZE_BYTES = uploadLogsMaxFileSizInMbs * 1024 * 1024
    }
}
