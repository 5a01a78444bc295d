/*
 * Forwards a go-to-dashboard click as its event to the event handler.
 */
package org.soldenex.soldenex.ui.reupload

class OnGoToDashboardClick(
    private val event: (ReUploadEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        event(ReUploadEvent.OnGoToDashboardClickedEvent)
    }
}
