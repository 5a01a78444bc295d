/*
 * Shows the offline-with-data panel, hides the resume button and picks the upload-interrupted text
 * from the upload error code stored in the fragment's proto preferences.
 */
package org.soldenex.soldenex.ui.dashboard.home

import android.view.View
import java.net.HttpURLConnection
import org.soldenex.soldenex.R
import org.soldenex.soldenex.databinding.OfflineSyncStatusIndicatorBinding

class OfflineSyncStatusUpdate(
    private val binding: OfflineSyncStatusIndicatorBinding,
    private val fragment: HomeFragment
) {

    suspend fun run() {
        binding.cLOfflineWithData.visibility = View.VISIBLE
        binding.btnResume.visibility = View.GONE
        binding.descUploadInterrupted.text =
            if (fragment.protoPreferences.getUploadErrorCode() == HttpURLConnection.HTTP_ENTITY_TOO_LARGE) {
                fragment.getString(
                    R.string.desc_large_photo_file_sizes
                )
            } else if (fragment.protoPreferences.getUploadErrorCode() == 499) {
                fragment.getString(R.string.desc_client_error)
            } else {
                fragment.getString(R.string.desc_server_unavailable)
            }
    }
}
