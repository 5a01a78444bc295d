/*
 * Forwards a done click to the event handler as a single event.
 */
package org.soldenex.soldenex.ui.reupload

class OnDoneClick(
    private val event: (ReUploadEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        event(ReUploadEvent.OnDoneClicked)
    }
}
