/*
 * Holds one page of notification rows with its paging counts; Gson reads the JSON keys
 * previouspage and nextpage into nullable fields, so either may be null.
 */
package org.soldenex.soldenex.network.models

import com.google.gson.annotations.SerializedName

data class NotificationsResponse(
    val limit: Int,
    val currentPage: Int,
    @SerializedName("previouspage") val previousPage: Int?,
    @SerializedName("nextpage") val nextPage: Int?,
    val totalPages: Int,
    val pageItemCount: Int,
    val totalItems: Int,
    val rows: List<NotificationDTO>
)
