/*
 * Turns the view model into an event sink by passing each offline map event to its handleEvent
 * method.
 */
package org.soldenex.soldenex.ui.offlinemaps

internal class OfflineMapEventHandler(
    private val viewModel: OfflineMapViewModel
) : (OfflineMapEvent) -> Unit {

    override fun invoke(event: OfflineMapEvent) {
        viewModel.handleEvent(event)
    }
}
