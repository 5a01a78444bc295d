/*
 * Holds the re-upload screen's state as an immutable data class, so changes come from copies that
 * replace fields.
 */
package org.soldenex.soldenex.ui.reupload

import java.time.LocalDate
import kotlin.Pair
import org.soldenex.soldenex.db.models.ActivityEntity

data class ReUploadState(
    val activities: List<ActivityEntity> = emptyList(),
    val activitiesForReUpload: List<ActivityEntity> = emptyList(),
    val selectedLanguage: String = "en",
    val searchQuery: String = "",
    val showReUploadDialog: Boolean = false,
    val showDatePicker: Boolean = false,
    val selectedDateRange: Pair<LocalDate, LocalDate> = Pair(
        LocalDate.now(),
        LocalDate.now()
    ),

    )
