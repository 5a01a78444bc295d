/*
 * Hides the date picker by sending a show-picker event with false.
 */
package org.soldenex.soldenex.ui.reupload

class OnCloseDatePicker(
    private val event: (ReUploadEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        event(ReUploadEvent.OnShowDatePicker(false))
    }
}
