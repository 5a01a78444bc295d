/*
 * Shows a full-height date range picker under a header row with a close button and a confirm
 * button, all driven by a DateRangePickerState supplied by the caller. On confirm, the start and
 * end millis are read from that state and each is converted to a LocalDate in UTC. Both dates go
 * to onDateSelected, and only then is onDismiss called, so the result is reported before the
 * picker closes. Content is a ColumnScope extension, so it can only be called from inside a
 * ColumnScope.
 */
package org.soldenex.soldenex.ui.reupload

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

class ReUploadDatePickerContent(
    private val state: DateRangePickerState,
    private val onDismiss: () -> Unit,
    private val onDateSelected: (startDate: LocalDate, endDate: LocalDate) -> Unit,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ColumnScope.Content() {
        // The header keeps its natural height, and weight(1f) on the picker gives it all the
        // remaining height of this Column.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
        ) {
            // Header with dismiss and confirm buttons
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Closing calls onDismiss without reporting anything, and it does not clear the
                // selection held in the caller's state.
                IconButton(onClick = onDismiss) {
                    Icon(Icons.Default.Close, contentDescription = "Exit")
                }
                // Confirm becomes enabled once an end date exists. For example, an end of
                // 86_400_000 millis turns into 1970-01-02 in UTC and is reported together with the
                // start.
                TextButton(
                    onClick = {
                        val startDate = state.selectedStartDateMillis?.toLocalDate()
                        val endDate = state.selectedEndDateMillis?.toLocalDate()

                        onDateSelected(startDate!!, endDate!!)
                        onDismiss()
                    },
                    enabled = state.selectedEndDateMillis != null // Enable only if a range is selected
                ) {
                    Text("Confirm")
                }
            }

            // The DateRangePicker takes the remaining space
            DateRangePicker(
                state = state,
                modifier = Modifier.weight(1f) // Takes all available vertical space
            )
        }
    }
}

/**
 * The picker reports selected days as UTC midnight millis, so they are read back in UTC.
 */
private fun Long.toLocalDate(): LocalDate = Instant.ofEpochMilli(this).atZone(ZoneOffset.UTC).toLocalDate()
