/*
 * Forwards a navigate-up click as its event to the event handler.
 */
package org.soldenex.soldenex.ui.reupload

class OnNavigateUpClick(
    private val event: (ReUploadEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        event(ReUploadEvent.OnNavigateUpEvent)
    }
}
