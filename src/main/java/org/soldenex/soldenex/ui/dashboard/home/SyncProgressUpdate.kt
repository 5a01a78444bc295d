package org.soldenex.soldenex.ui.dashboard.home

import androidx.work.Data
import androidx.work.WorkInfo
import org.soldenex.soldenex.R
import org.soldenex.soldenex.databinding.FragmentHomeBinding
import org.soldenex.soldenex.util.calculateTimeLeft
import org.soldenex.soldenex.util.calculateUploadSpeed
import org.soldenex.soldenex.util.friendlyTimeFromSeconds
import org.soldenex.soldenex.util.humanReadableByteCountSI

/**
 * Triggered when work info of active upload request changes.
 *
 * Functionality:
 * - Updates the upload progress text with time left and upload speed
 *
 * @property bytesSynced Current bytes transferred
 * @property initialBytesTotal Total bytes to transfer
 * @property fragment Home page fragment
 * @property binding Home fragment binding
 */
class SyncProgressUpdate(
    private val bytesSynced: Long, private val initialBytesTotal: Long,
    private val fragment: HomeFragment,
    private val binding: FragmentHomeBinding,
) : (List<WorkInfo>) -> Unit {

    override fun invoke(workInfo: List<WorkInfo>) {
        for (info in workInfo) {
            val progress: Data = info.progress
            /*
                will reflect updated progress
            */
            var timeUploadStartedLong = progress.getLong("timeUploadStarted", 0L)
            var timeElapsed =
                (System.currentTimeMillis() - timeUploadStartedLong) / 1000 // s
            // A missing start time defaults to 0, which would make the elapsed time span back to
            // the epoch. Elapsed time is zeroed instead.
            if (timeUploadStartedLong <= 0) {
                timeElapsed = 0
            }
            val uploadSpeedLong = calculateUploadSpeed(timeElapsed, bytesSynced)
            // Both byte counts come from the constructor, so the remaining amount never changes
            // for this instance. For example, 10,000,000 total with 4,000,000 synced leaves
            // 6,000,000.
            val timeLeft: Long = calculateTimeLeft(uploadSpeedLong, initialBytesTotal - bytesSynced)

            // The text refreshes at most every 500 ms. The timestamp lives on the fragment, so the
            // throttle applies across instances and across entries in one list.
            if (System.currentTimeMillis() - fragment.lastProgressUpdate > 500) {
                val timeLeftFriendly = timeLeft.friendlyTimeFromSeconds()
                val uploadSpeedFriendly =
                    humanReadableByteCountSI(uploadSpeedLong.toLong()) // bytes per second
                binding.offlineSyncIndicator.tvUploadProgress.text = fragment.getString(
                    R.string.upload_progress_placeholder,
                    timeLeftFriendly, uploadSpeedFriendly
                )
                fragment.lastProgressUpdate = System.currentTimeMillis()
            }
        }
    }
}
