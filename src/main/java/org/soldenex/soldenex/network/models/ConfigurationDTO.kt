package org.soldenex.soldenex.network.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A questionnaire's content: its title by language and its pages in display order.
 */
data class ConfigurationDTO(
    @SerializedName("title") val title: Map<String, String>?,
    @SerializedName("pages") val pages: List<PageDTO>,
) : Serializable
