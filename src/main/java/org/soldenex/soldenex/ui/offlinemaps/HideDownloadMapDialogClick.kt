/*
 * A no-argument click callback that sends the hide-download-dialog event to the given event sink.
 */
package org.soldenex.soldenex.ui.offlinemaps

internal class HideDownloadMapDialogClick(
    private val event: (event: OfflineMapEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        event(OfflineMapEvent.OnHideDownloadMapDialog)
    }
}
