package org.soldenex.soldenex.ui.dashboard.home

import android.view.View
import org.soldenex.soldenex.R
import org.soldenex.soldenex.databinding.FragmentHomeBinding
import org.soldenex.soldenex.util.calculateSyncPercentage
import org.soldenex.soldenex.util.humanReadableByteCountSI

/**
 * Switches the indicator to the syncing layout, shows the total size and progress, then flips back
 * to inactive once tagged work succeeds.
 */
private suspend fun HomeFragment.updateSyncProgress(binding: FragmentHomeBinding) {
    with(binding)
    {
        offlineSyncIndicator.cLUploadInactive.visibility = View.GONE
        offlineSyncIndicator.cLOnlineSyncingData.visibility = View.VISIBLE
        val uploadDataSize =
            protoPreferences.getTotalBytesToSync().toInt().humanReadableByteCountSI()
        offlineSyncIndicator.tvUploadSize.text = getString(
            R.string.upload_data_size,
            uploadDataSize
        )
        val bytesRemaining = (homeViewModel.getBytesLeftToUploadInQueue()).toLong()
        val totalBytes: Long =
            protoPreferences.getTotalBytesToSync().toInt().toLong()
        val progressBytes = totalBytes - bytesRemaining
        var progressPercentage = calculateSyncPercentage(totalBytes, bytesRemaining)

        // Clamps negative results to zero, for example when more bytes remain queued than the
        // stored total.
        progressPercentage = if (progressPercentage >= 0) progressPercentage else 0
        offlineSyncIndicator.uploadProgressBar.progress = progressPercentage

        // Each call adds another observer bound to the view lifecycle; any succeeded work in the
        // list restores the inactive layout.
        workManager.getWorkInfosByTagLiveData("OFFLINE_SYNC_TAG").observe(
            viewLifecycleOwner
        ) { workInfoList ->
            if (workInfoList != null && workInfoList.isNotEmpty())
                workInfoList.forEach {
                    if (it.state.name == "SUCCEEDED") {
                        offlineSyncIndicator.cLUploadInactive.makeVisible()
                        offlineSyncIndicator.cLOnlineSyncingData.makeGone()
                    }
                }
        }
    }
}
