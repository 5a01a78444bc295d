/*
 * Holds one page of zones with paging counts; previous and next page may be null and come from
 * all-lowercase JSON keys.
 */
package org.soldenex.soldenex.models

import com.google.gson.annotations.SerializedName

data class GoNoGoZonesResponse(
    val limit: Int,
    val currentPage: Int,
    @SerializedName("previouspage")
    val previousPage: Int?,
    @SerializedName("nextpage")
    val nextPage: Int?,
    val totalPages: Int,
    val pageItemCount: Int,
    val totalItems: Int,
    val rows: List<GoNoGoZone>
)
