/*
 * A no-argument click callback that sends the download-region event to the given event sink.
 */
package org.soldenex.soldenex.ui.offlinemaps

internal class DownloadRegionClick(
    private val event: (event: OfflineMapEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        event(OfflineMapEvent.OnDownloadRegionClicked)
    }
}
