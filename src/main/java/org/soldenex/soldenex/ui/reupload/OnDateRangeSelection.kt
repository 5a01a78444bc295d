/*
 * Sends the chosen start and end dates as one pair, then closes the picker; the range event goes
 * first.
 */
package org.soldenex.soldenex.ui.reupload

import java.time.LocalDate

class OnDateRangeSelection(
    private val event: (ReUploadEvent) -> Unit
) : (LocalDate, LocalDate) -> Unit {
    override fun invoke(startDate: LocalDate, endDate: LocalDate) {
        event(ReUploadEvent.OnDateRangeSelected(startDate to endDate))
        event(ReUploadEvent.OnShowDatePicker(false))
    }
}
