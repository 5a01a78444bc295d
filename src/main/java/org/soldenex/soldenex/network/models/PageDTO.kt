/*
 * Describes one question page with header and description maps, its options, a page type and a
 * question code; mandatory is the only nullable field, so callers must handle null there.
 */
package org.soldenex.soldenex.network.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PageDTO(
    @SerializedName("header") val header: Map<String, String>,
    @SerializedName("options") val options: List<OptionDTO>,
    @SerializedName("pageType") val pageType: String,
    @SerializedName("description") val description: Map<String, String>,
    @SerializedName("questionCode") val questionCode: String,
    val mandatory: Boolean?,
) : Serializable
