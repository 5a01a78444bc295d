/*
 * Shows the date picker by sending a show-picker event with true.
 */
package org.soldenex.soldenex.ui.reupload

class OnOpenDatePicker(
    private val event: (ReUploadEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        event(ReUploadEvent.OnShowDatePicker(true))
    }
}
